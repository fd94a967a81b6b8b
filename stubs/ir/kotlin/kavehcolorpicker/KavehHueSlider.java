// Replacement for the KavehColorPicker library's hue slider (not served here): a horizontal rainbow bar that sets the hue of a KavehColorPicker.
package ir.kotlin.kavehcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Hue 0 at the left to 360 at the right; linked with {@link KavehColorPicker#setHueSliderView}. */
public class KavehHueSlider extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float hue;
    private KavehColorPicker picker;

    public KavehHueSlider(Context context) {
        this(context, null);
    }

    public KavehHueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    float getHue() {
        return hue;
    }

    void setPicker(KavehColorPicker colorPicker) {
        picker = colorPicker;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bar.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        colors[6] = colors[0];
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bar.isEmpty()) {
            return;
        }
        float radius = bar.height() / 2f;
        canvas.drawRoundRect(bar, radius, radius, barPaint);
        float x = bar.left + hue / 360f * bar.width();
        canvas.drawCircle(x, bar.centerY(), radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bar.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            hue = 360f * Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
            invalidate();
            if (picker != null) {
                picker.onHueChanged(hue);
            }
        }
        return true;
    }
}
