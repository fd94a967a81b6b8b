// Replacement for the DrawingView library's brush settings (not served here): brush type, size and colour of the next stroke.
package com.raed.drawingview;

import android.graphics.Color;

/** The brush a DrawingView uses for the next stroke. Read when a stroke starts. */
public class BrushSettings {

    /** Solid round pen. */
    public static final int BRUSH_PEN = 0;
    /** Spray of small dots. */
    public static final int BRUSH_DUST = 1;
    /** Flat nib held at 45 degrees. */
    public static final int BRUSH_CALLIGRAPHY = 2;
    /** Round pen with soft, blurred edges. */
    public static final int BRUSH_BLUR = 3;
    /** Clears the drawing back to the background. */
    public static final int BRUSH_ERASER = 4;

    private int selectedBrush = BRUSH_PEN;
    private float brushSize = 0.15f;
    private int brushColor = Color.BLACK;

    /** @param brushType one of the BRUSH_* constants (0 to 4). */
    public void selectBrush(int brushType) {
        if (brushType < BRUSH_PEN || brushType > BRUSH_ERASER) {
            throw new IllegalArgumentException("Unknown brush type " + brushType);
        }
        selectedBrush = brushType;
    }

    /**
     * @param size stroke width as a fraction from 0 to 1; 1 is a tenth of the drawing's width.
     *             Values outside 0.01..1 are clamped.
     */
    public void setBrushSize(float size) {
        brushSize = Math.max(0.01f, Math.min(1f, size));
    }

    /** @param color ARGB colour; its alpha is the stroke's opacity. */
    public void setBrushColor(int color) {
        brushColor = color;
    }

    int getSelectedBrush() {
        return selectedBrush;
    }

    float getBrushSize() {
        return brushSize;
    }

    int getBrushColor() {
        return brushColor;
    }
}
