/*
 * Each instance clones DEFAULTS, so values start at hue 0, saturation 100, lightness 50 and alpha
 * 255, and writes never reach the shared array. The static lookups take component numbers 1 to 4:
 * maxValue(3) reads MAXIMA[2] = 100, and 0 or 5 throws ArrayIndexOutOfBoundsException.
 */
package colormodel;

/**
 * An HSL colour as whole numbers: values[0] hue (0 to 360), values[1] saturation and values[2]
 * lightness (percent), values[3] alpha (0 to 255).
 */
public final class ResultHolder implements Color {
    /** Default and largest value of each component, indexed by component number 1 (hue) to 4 (alpha). */
    private static final int[] DEFAULTS = {0, 100, 50, 255};
    private static final int[] MAXIMA = {360, 100, 100, 255};

    public final int[] values = DEFAULTS.clone();

    /** The default value of component 1 (hue), 2 (saturation), 3 (lightness) or 4 (alpha). */
    public static int defaultValue(int component) {
        return DEFAULTS[component - 1];
    }

    /** The largest value of component 1 (hue), 2 (saturation), 3 (lightness) or 4 (alpha). */
    public static int maxValue(int component) {
        return MAXIMA[component - 1];
    }
}
