/*
 * Converts colors held in a ResultHolder, whose int values give hue, saturation percent, lightness
 * percent and alpha, into int colors through ColorMath.hslToColor. toArgb builds on toRgb, while
 * toLab keeps only the hue.
 */
package colorconvert;

import kotlin.jvm.internal.Intrinsics;

import colormodel.Color;
import colormodel.ResultHolder;

import colorutil.ColorMath;

public final class HslColorConverter implements ColorConverter {
    /**
     * Scratch arrays reused across calls, so each call overwrites what the last one wrote.
     */
    public final float[] hsvBuffer = new float[3];
    public final float[] hslBuffer = new float[3];
    public final float[] rgbBuffer = new float[3];

    @Override
    public final int toArgb(Color color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // Any Color that is not a ResultHolder is rejected with IllegalArgumentException.
        if (color instanceof ResultHolder) {
            return ColorMath.withAlpha(toRgb(color), ((ResultHolder) color).values[3]);
        }
        throw new IllegalArgumentException("Unsupported color type supplied");
    }

    @Override
    public final int toRgb(Color color) {
        Intrinsics.checkNotNullParameter(color, "color");
        if (!(color instanceof ResultHolder)) {
            throw new IllegalArgumentException("Unsupported color type supplied");
        }

        int[] values = ((ResultHolder) color).values;
        // Example: values [120, 50, 25, ...] fill the buffer with 120, 0.5 and 0.25; only the
        // first three values are read here.
        float hue = values[0];
        float[] hslArrayHSL = hsvBuffer;
        hslArrayHSL[0] = hue;
        // saturation and lightness are stored as percentages
        hslArrayHSL[1] = values[1] / 100f;
        hslArrayHSL[2] = values[2] / 100f;
        return ColorMath.hslToColor(hslArrayHSL);
    }

    /**
     * Keeps only the hue of the color and takes saturation and lightness from ResultHolder's
     * defaults for indices 2 and 3, each divided by that index's maximum.
     */
    public final int toLab(Color color) {
        Intrinsics.checkNotNullParameter(color, "color");
        if (!(color instanceof ResultHolder)) {
            throw new IllegalArgumentException("Unsupported color type supplied");
        }

        float hue = ((ResultHolder) color).values[0];
        float[] labBuffer = this.hslBuffer;
        labBuffer[0] = hue;
        labBuffer[1] = (float) ResultHolder.defaultValue(2) / ResultHolder.maxValue(2);
        labBuffer[2] = (float) ResultHolder.defaultValue(3) / ResultHolder.maxValue(3);
        return ColorMath.hslToColor(labBuffer);
    }
}
