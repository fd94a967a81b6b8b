// Replacement for the KavehColorPicker library (not served here): a saturation/brightness square for the hue of a KavehHueSlider, reporting the picked colour.
package ir.kotlin.kavehcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Saturation grows to the right and brightness to the top; the hue comes from the slider. */
public class KavehColorPicker extends View {

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private float hue;
    private float saturation = 1f;
    private float brightness = 1f;
    private int alpha = 255;
    private KavehHueSlider hueSliderView;
    private Function1<? super Integer, ?> onColorChangedListener;

    public KavehColorPicker(Context context) {
        this(context, null);
    }

    public KavehColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    /** The picked colour, with the alpha of {@link #setColorAlpha}. */
    public int getColor() {
        int rgb = Color.HSVToColor(new float[]{hue, saturation, brightness});
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }

    /** @param listener called with the colour (ARGB int) whenever it changes */
    public void setOnColorChangedListener(Function1<? super Integer, ?> listener) {
        onColorChangedListener = listener;
    }

    /** @param colorAlpha 0 (transparent) to 255 (opaque); reported with the next colours */
    public void setColorAlpha(int colorAlpha) {
        alpha = Math.max(0, Math.min(255, colorAlpha));
        colorChanged();
    }

    public KavehHueSlider getHueSliderView() {
        return hueSliderView;
    }

    /** Links the slider that chooses the hue of this square. */
    public void setHueSliderView(KavehHueSlider slider) {
        if (hueSliderView != null) {
            hueSliderView.setPicker(null);
        }
        hueSliderView = slider;
        if (slider != null) {
            slider.setPicker(this);
            hue = slider.getHue();
            updateShader();
            colorChanged();
        }
    }

    void onHueChanged(float newHue) {
        hue = newHue;
        updateShader();
        colorChanged();
    }

    private void colorChanged() {
        invalidate();
        if (onColorChangedListener != null) {
            onColorChangedListener.invoke(getColor());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        area.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        updateShader();
    }

    private void updateShader() {
        if (area.isEmpty()) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        Shader saturationShader = new LinearGradient(area.left, 0, area.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        Shader brightnessShader = new LinearGradient(0, area.top, 0, area.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        areaPaint.setShader(new ComposeShader(saturationShader, brightnessShader, PorterDuff.Mode.MULTIPLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (area.isEmpty()) {
            return;
        }
        canvas.drawRect(area, areaPaint);
        float x = area.left + saturation * area.width();
        float y = area.top + (1f - brightness) * area.height();
        canvas.drawCircle(x, y, thumbPaint.getStrokeWidth() * 3f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (area.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            saturation = Math.max(0f, Math.min(1f, (event.getX() - area.left) / area.width()));
            brightness = 1f - Math.max(0f, Math.min(1f, (event.getY() - area.top) / area.height()));
            colorChanged();
        }
        return true;
    }
}
