// Replacement for the DrawingView library (not served here): draws strokes, fills and erases on a Bitmap, with undo/redo.
package com.raed.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * A page of a given aspect ratio, centred in the view, with a background colour and an optional
 * background image under a transparent drawing layer. Finger strokes (or bucket fills) go into the
 * drawing layer; each change can be undone and redone.
 */
public class DrawingView extends View {

    /** Told after each change of the drawing: a stroke, a fill, a clear, an undo or a redo. */
    public interface OnDrawListener {
        void onDraw();
    }

    private static final int MAX_UNDO_STEPS = 30;
    private static final int FILL_TOLERANCE = 64;
    private static final float SIZE_TO_WIDTH = 0.1f;
    private static final int FALLBACK_WIDTH = 720;

    private final BrushSettings brushSettings = new BrushSettings();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint();
    private final RectF pageRect = new RectF();

    private float pageRatio; // height / width; 0 fills the view's content area
    private int backgroundColor = Color.WHITE;
    private Bitmap backgroundImage;
    private Bitmap watermark;

    private Bitmap drawing;
    private Canvas drawingCanvas;
    private boolean drawingBlank = true;

    /** The drawing before the oldest recorded action; null means blank. */
    private Bitmap historyBase;
    private final ArrayList<Action> done = new ArrayList<>();
    private final ArrayList<Action> undone = new ArrayList<>();
    private boolean undoAndRedoEnabled;

    private boolean floodFillMode;
    private int floodFillColor = Color.BLACK;
    private StrokeAction currentStroke;
    private OnDrawListener onDrawListener;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setAntiAlias(true);
    }

    // ---------------------------------------------------------------- settings

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    /** Turns recording of undo/redo steps on or off; turning it off forgets the steps. */
    public void setUndoAndRedoEnable(boolean enabled) {
        undoAndRedoEnabled = enabled;
        if (!enabled) {
            clearHistory();
        }
    }

    public void setOnDrawListener(OnDrawListener listener) {
        onDrawListener = listener;
    }

    /** While on, a tap fills the touched region (bucket) instead of drawing a stroke. */
    public void setFloodFillMode(boolean enabled) {
        floodFillMode = enabled;
    }

    /** Colour used by the bucket ({@link #setFloodFillMode}). */
    public void setcolorForFF(int color) {
        floodFillColor = color;
    }

    /**
     * Sets the page's aspect ratio and the image under the drawing. The image is scaled to cover
     * the page (centre crop). If the page size changes, the drawing is scaled to the new size and
     * the undo/redo steps are forgotten.
     *
     * @param ratio page height divided by page width; 0 or less fills the view
     * @param image background image, or null for the background colour only
     */
    public void setBackgroundImage(float ratio, Bitmap image) {
        pageRatio = ratio;
        backgroundImage = image;
        layoutPage();
        invalidate();
    }

    /**
     * Drawn in the bottom-right corner of the next {@link #exportDrawing} result only, then
     * forgotten, so later exports come out without it.
     */
    public void setWatermarkBackground(Bitmap watermarkImage) {
        watermark = watermarkImage;
    }

    // ---------------------------------------------------------------- undo / redo

    public boolean isUndoStackEmpty() {
        return done.isEmpty();
    }

    public boolean isRedoStackEmpty() {
        return undone.isEmpty();
    }

    public void undo() {
        if (done.isEmpty()) {
            return;
        }
        undone.add(done.remove(done.size() - 1));
        rebuildFromHistory();
        changed();
    }

    public void redo() {
        if (undone.isEmpty()) {
            return;
        }
        Action action = undone.remove(undone.size() - 1);
        action.apply(this, drawing, drawingCanvas);
        done.add(action);
        drawingBlank = false;
        changed();
    }

    /** Erases every stroke and fill; the background stays. Can be undone. */
    public void clearDrawing() {
        ensureDrawing();
        perform(new ClearAction());
        changed();
    }

    // ---------------------------------------------------------------- export

    /** The page as shown: background colour, background image and drawing. */
    public Bitmap exportDrawingWithBackground() {
        ensureDrawing();
        Bitmap out = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        composePage(new Canvas(out), true);
        return out;
    }

    /**
     * The page with a layer on top (for example the stickers).
     *
     * @param overlay         drawn over the drawing, scaled to the page; may be null
     * @param withBackgroundImage whether the background image is included (the background colour
     *                        always is)
     */
    public Bitmap exportDrawing(Bitmap overlay, boolean withBackgroundImage) {
        ensureDrawing();
        int w = drawing.getWidth();
        int h = drawing.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        composePage(canvas, withBackgroundImage);
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, new Rect(0, 0, w, h), bitmapPaint);
        }
        if (watermark != null) {
            float scale = Math.min(w * 0.25f / watermark.getWidth(), h * 0.25f / watermark.getHeight());
            float margin = w * 0.02f;
            float right = w - margin;
            float bottom = h - margin;
            RectF dst = new RectF(right - watermark.getWidth() * scale, bottom - watermark.getHeight() * scale, right, bottom);
            canvas.drawBitmap(watermark, null, dst, bitmapPaint);
            watermark = null;
        }
        return out;
    }

    private void composePage(Canvas canvas, boolean withBackgroundImage) {
        int w = drawing.getWidth();
        int h = drawing.getHeight();
        canvas.drawColor(backgroundColor);
        if (withBackgroundImage && backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, centreCrop(backgroundImage, w, h), new Rect(0, 0, w, h), bitmapPaint);
        }
        canvas.drawBitmap(drawing, 0, 0, null);
    }

    private static Rect centreCrop(Bitmap image, int w, int h) {
        int iw = image.getWidth();
        int ih = image.getHeight();
        if ((long) iw * h > (long) ih * w) {
            int cw = Math.round((float) ih * w / h);
            return new Rect((iw - cw) / 2, 0, (iw - cw) / 2 + cw, ih);
        }
        int ch = Math.round((float) iw * h / w);
        return new Rect(0, (ih - ch) / 2, iw, (ih - ch) / 2 + ch);
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPage();
    }

    /** Places the page in the view and gives the drawing layer the page's size. */
    private void layoutPage() {
        float cw = getWidth() - getPaddingLeft() - getPaddingRight();
        float ch = getHeight() - getPaddingTop() - getPaddingBottom();
        if (cw <= 0 || ch <= 0) {
            // Not laid out yet: size the layer from the image so exports still work.
            if (backgroundImage != null) {
                int w = backgroundImage.getWidth();
                int h = pageRatio > 0 ? Math.round(w * pageRatio) : backgroundImage.getHeight();
                resizeDrawing(w, h);
            }
            return;
        }
        float w = cw;
        float h = pageRatio > 0 ? cw * pageRatio : ch;
        if (h > ch) {
            h = ch;
            w = ch / pageRatio;
        }
        float left = getPaddingLeft() + (cw - w) / 2f;
        float top = getPaddingTop() + (ch - h) / 2f;
        pageRect.set(left, top, left + w, top + h);
        resizeDrawing(Math.round(w), Math.round(h));
    }

    private void ensureDrawing() {
        if (drawing == null) {
            layoutPage();
        }
        if (drawing == null) {
            int h = Math.round(FALLBACK_WIDTH * (pageRatio > 0 ? pageRatio : 1f));
            resizeDrawing(FALLBACK_WIDTH, h);
        }
    }

    private void resizeDrawing(int w, int h) {
        w = Math.max(1, w);
        h = Math.max(1, h);
        if (drawing != null && drawing.getWidth() == w && drawing.getHeight() == h) {
            return;
        }
        Bitmap resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawing != null && !drawingBlank) {
            new Canvas(resized).drawBitmap(drawing, null, new Rect(0, 0, w, h), bitmapPaint);
        }
        drawing = resized;
        drawingCanvas = new Canvas(drawing);
        clearHistory();
    }

    // ---------------------------------------------------------------- history

    private void clearHistory() {
        done.clear();
        undone.clear();
        historyBase = null;
    }

    /** Applies an action to the drawing and records it for undo. */
    private void perform(Action action) {
        if (undoAndRedoEnabled) {
            if (done.isEmpty()) {
                historyBase = drawingBlank ? null : drawing.copy(Bitmap.Config.ARGB_8888, true);
            }
            done.add(action);
            undone.clear();
            if (done.size() > MAX_UNDO_STEPS) {
                if (historyBase == null) {
                    historyBase = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
                }
                done.remove(0).apply(this, historyBase, new Canvas(historyBase));
            }
        }
        action.apply(this, drawing, drawingCanvas);
        drawingBlank = false;
    }

    private void rebuildFromHistory() {
        drawing.eraseColor(Color.TRANSPARENT);
        if (historyBase != null) {
            drawingCanvas.drawBitmap(historyBase, 0, 0, null);
        }
        for (Action action : done) {
            action.apply(this, drawing, drawingCanvas);
        }
        drawingBlank = historyBase == null && done.isEmpty();
    }

    private void changed() {
        invalidate();
        if (onDrawListener != null) {
            onDrawListener.onDraw();
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        ensureDrawing();
        float scale = pageRect.width() > 0 ? drawing.getWidth() / pageRect.width() : 1f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!floodFillMode) {
                    float width = Math.max(1f, brushSettings.getBrushSize() * SIZE_TO_WIDTH * drawing.getWidth());
                    currentStroke = new StrokeAction(brushSettings.getSelectedBrush(), brushSettings.getBrushColor(),
                            width, System.nanoTime());
                    currentStroke.add((event.getX() - pageRect.left) * scale, (event.getY() - pageRect.top) * scale);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        currentStroke.add((event.getHistoricalX(i) - pageRect.left) * scale,
                                (event.getHistoricalY(i) - pageRect.top) * scale);
                    }
                    currentStroke.add((event.getX() - pageRect.left) * scale, (event.getY() - pageRect.top) * scale);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (floodFillMode) {
                    fillAt(Math.round((event.getX() - pageRect.left) * scale), Math.round((event.getY() - pageRect.top) * scale));
                } else if (currentStroke != null) {
                    currentStroke.add((event.getX() - pageRect.left) * scale, (event.getY() - pageRect.top) * scale);
                    StrokeAction stroke = currentStroke;
                    currentStroke = null;
                    perform(stroke);
                    changed();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentStroke = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void fillAt(int x, int y) {
        int w = drawing.getWidth();
        int h = drawing.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        Bitmap page = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        composePage(new Canvas(page), true);
        int[] pixels = new int[w * h];
        page.getPixels(pixels, 0, w, 0, 0, w, h);
        page.recycle();
        if (pixels[y * w + x] == floodFillColor) {
            return;
        }
        perform(new FillAction(FloodFill.findRegion(pixels, w, h, x, y, FILL_TOLERANCE), floodFillColor));
        changed();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing == null || pageRect.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipRect(pageRect);
        canvas.translate(pageRect.left, pageRect.top);
        float scale = pageRect.width() / drawing.getWidth();
        canvas.scale(scale, scale);
        int w = drawing.getWidth();
        int h = drawing.getHeight();
        canvas.drawColor(backgroundColor);
        if (backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, centreCrop(backgroundImage, w, h), new Rect(0, 0, w, h), bitmapPaint);
        }
        if (currentStroke == null) {
            canvas.drawBitmap(drawing, 0, 0, null);
        } else {
            // A layer, so that an eraser stroke in progress clears only the drawing.
            int layer = canvas.saveLayer(0, 0, w, h, null);
            canvas.drawBitmap(drawing, 0, 0, null);
            currentStroke.render(canvas, strokePaint);
            canvas.restoreToCount(layer);
        }
        canvas.restore();
    }

    /** One change of the drawing layer, replayable for undo/redo. */
    private interface Action {
        void apply(DrawingView view, Bitmap target, Canvas canvas);
    }

    private static final class ClearAction implements Action {
        @Override
        public void apply(DrawingView view, Bitmap target, Canvas canvas) {
            target.eraseColor(Color.TRANSPARENT);
        }
    }

    private static final class FillAction implements Action {
        final int[] runs;
        final int color;

        FillAction(int[] runs, int color) {
            this.runs = runs;
            this.color = color;
        }

        @Override
        public void apply(DrawingView view, Bitmap target, Canvas canvas) {
            int w = target.getWidth();
            int h = target.getHeight();
            int[] pixels = new int[w * h];
            target.getPixels(pixels, 0, w, 0, 0, w, h);
            FloodFill.paintRuns(pixels, w, runs, color);
            target.setPixels(pixels, 0, w, 0, 0, w, h);
        }
    }

    private static final class StrokeAction implements Action {
        final int brush;
        final int color;
        final float width;
        final long seed;
        float[] points = new float[64];
        int count; // number of floats used

        StrokeAction(int brush, int color, float width, long seed) {
            this.brush = brush;
            this.color = color;
            this.width = width;
            this.seed = seed;
        }

        void add(float x, float y) {
            if (count >= 2 && points[count - 2] == x && points[count - 1] == y) {
                return;
            }
            if (count == points.length) {
                float[] bigger = new float[count * 2];
                System.arraycopy(points, 0, bigger, 0, count);
                points = bigger;
            }
            points[count++] = x;
            points[count++] = y;
        }

        @Override
        public void apply(DrawingView view, Bitmap target, Canvas canvas) {
            render(canvas, view.strokePaint);
        }

        void render(Canvas canvas, Paint paint) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(color);
            switch (brush) {
                case BrushSettings.BRUSH_DUST:
                    renderDust(canvas, paint);
                    return;
                case BrushSettings.BRUSH_CALLIGRAPHY:
                    renderCalligraphy(canvas, paint);
                    return;
                case BrushSettings.BRUSH_BLUR:
                    paint.setMaskFilter(new BlurMaskFilter(width / 2f, BlurMaskFilter.Blur.NORMAL));
                    break;
                case BrushSettings.BRUSH_ERASER:
                    paint.setColor(Color.BLACK);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    break;
                default:
                    break;
            }
            if (count == 2) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(points[0], points[1], width / 2f, paint);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            Path path = new Path();
            path.moveTo(points[0], points[1]);
            for (int i = 2; i + 2 < count; i += 2) {
                // Curves through the midpoints smooth out the finger's jitter.
                path.quadTo(points[i], points[i + 1], (points[i] + points[i + 2]) / 2f, (points[i + 1] + points[i + 3]) / 2f);
            }
            path.lineTo(points[count - 2], points[count - 1]);
            canvas.drawPath(path, paint);
        }

        private void renderDust(Canvas canvas, Paint paint) {
            paint.setStyle(Paint.Style.FILL);
            Random random = new Random(seed);
            float radius = width / 2f;
            float dot = Math.max(0.75f, width / 20f);
            float spacing = Math.max(1f, radius / 3f);
            for (int i = 0; i < count; i += 2) {
                float x0 = points[Math.max(0, i - 2)];
                float y0 = points[Math.max(1, i - 1)];
                float length = (float) Math.hypot(points[i] - x0, points[i + 1] - y0);
                int steps = Math.max(1, (int) (length / spacing));
                for (int s = 1; s <= steps; s++) {
                    float cx = x0 + (points[i] - x0) * s / steps;
                    float cy = y0 + (points[i + 1] - y0) * s / steps;
                    for (int d = 0; d < 6; d++) {
                        double angle = random.nextDouble() * Math.PI * 2;
                        double r = Math.sqrt(random.nextDouble()) * radius;
                        canvas.drawCircle(cx + (float) (Math.cos(angle) * r), cy + (float) (Math.sin(angle) * r), dot, paint);
                    }
                }
            }
        }

        private void renderCalligraphy(Canvas canvas, Paint paint) {
            paint.setStyle(Paint.Style.FILL);
            float nx = (float) (Math.cos(Math.PI / 4) * width / 2f);
            float ny = (float) (-Math.sin(Math.PI / 4) * width / 2f);
            if (count == 2) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(1f, width / 8f));
                canvas.drawLine(points[0] - nx, points[1] - ny, points[0] + nx, points[1] + ny, paint);
                return;
            }
            // Each segment sweeps the nib into a quadrilateral; all are wound the same way so
            // that overlaps add up instead of cancelling.
            Path path = new Path();
            for (int i = 2; i < count; i += 2) {
                float x0 = points[i - 2];
                float y0 = points[i - 1];
                float x1 = points[i];
                float y1 = points[i + 1];
                float side = (x1 - x0) * ny - (y1 - y0) * nx;
                float sx = side < 0 ? -nx : nx;
                float sy = side < 0 ? -ny : ny;
                path.moveTo(x0 + sx, y0 + sy);
                path.lineTo(x1 + sx, y1 + sy);
                path.lineTo(x1 - sx, y1 - sy);
                path.lineTo(x0 - sx, y0 - sy);
                path.close();
            }
            canvas.drawPath(path, paint);
            // The nib's edge still leaves a thin line where the stroke runs along it.
            Path line = new Path();
            line.moveTo(points[0], points[1]);
            for (int i = 2; i < count; i += 2) {
                line.lineTo(points[i], points[i + 1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, width / 8f));
            canvas.drawPath(line, paint);
        }
    }
}
