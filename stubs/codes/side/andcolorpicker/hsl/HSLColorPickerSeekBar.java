// Replacement for the andcolorpicker library's HSL seek bar (not served here): a hue seek bar over a rainbow that reports the picked colour.
package codes.side.andcolorpicker.hsl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Picks the hue (0 to 360) of an HSL colour whose saturation and lightness stay fixed. */
public class HSLColorPickerSeekBar extends SeekBar {

    /** Hue (degrees), saturation (%) and lightness (%) the bar starts from; clone before changing. */
    public static final int[] DEFAULT_HSL_VALUES = {0, 100, 50};

    /** Told the colour (opaque ARGB) each time the user moves the bar. */
    public interface OnColorPickListener {
        void onColorPicked(int color);
    }

    private final int[] hsl = DEFAULT_HSL_VALUES.clone();
    private OnColorPickListener onColorPickListener;

    public HSLColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        setProgress(hsl[0]);
        int[] rainbow = new int[7];
        for (int i = 0; i < rainbow.length; i++) {
            rainbow[i] = hslToColor(i * 60, hsl[1], hsl[2]);
        }
        GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, rainbow);
        track.setCornerRadius(8f * context.getResources().getDisplayMetrics().density);
        setProgressDrawable(track);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsl[0] = progress;
                if (fromUser && onColorPickListener != null) {
                    onColorPickListener.onColorPicked(getPickedColor());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public int getPickedColor() {
        return hslToColor(hsl[0], hsl[1], hsl[2]);
    }

    public void setOnColorPickListener(OnColorPickListener listener) {
        onColorPickListener = listener;
    }

    private static int hslToColor(int hue, int saturationPercent, int lightnessPercent) {
        float s = saturationPercent / 100f;
        float l = lightnessPercent / 100f;
        float chroma = (1f - Math.abs(2f * l - 1f)) * s;
        float h = (hue % 360) / 60f;
        float x = chroma * (1f - Math.abs(h % 2f - 1f));
        float r = 0;
        float g = 0;
        float b = 0;
        if (h < 1) {
            r = chroma;
            g = x;
        } else if (h < 2) {
            r = x;
            g = chroma;
        } else if (h < 3) {
            g = chroma;
            b = x;
        } else if (h < 4) {
            g = x;
            b = chroma;
        } else if (h < 5) {
            r = x;
            b = chroma;
        } else {
            r = chroma;
            b = x;
        }
        float m = l - chroma / 2f;
        return 0xFF000000 | Math.round((r + m) * 255) << 16 | Math.round((g + m) * 255) << 8 | Math.round((b + m) * 255);
    }
}
