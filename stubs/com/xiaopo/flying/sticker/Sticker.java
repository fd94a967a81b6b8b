// Replacement for the sticker library (not served here): base of an item that a StickerView moves, scales, rotates and draws.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Something drawn in its own box (0, 0, width, height), placed in the StickerView by a matrix. */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own box; the StickerView applies the placement. */
    public abstract void draw(Canvas canvas);

    /** Placement of the sticker's box in the StickerView. */
    public Matrix getMatrix() {
        return matrix;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
