/*
 * Static forwarders to androidx ColorUtils; hslToColor takes a three-element array of hue 0 to 360
 * and saturation and lightness 0 to 1, and gives an opaque colour.
 */
package colorutil;

import androidx.core.graphics.ColorUtils;

/** Colour-int helpers of the colour converters. */
public final class ColorMath {
    private ColorMath() {
    }

    /** The colour with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The colour of hue (degrees), saturation and lightness (0 to 1). */
    public static int hslToColor(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }
}
