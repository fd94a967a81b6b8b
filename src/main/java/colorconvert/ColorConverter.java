/*
 * Converts a Color into an int color value, with alpha (toArgb) or without it (toRgb).
 */
package colorconvert;

import colormodel.Color;

public interface ColorConverter {
    int toArgb(Color color);
    int toRgb(Color color);
}
