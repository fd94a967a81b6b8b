// Replacement for the androidndkgif library (not served here): writes animated GIF89a files from Bitmaps, in Java.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Usage: init, then encodeFrame for each frame in order, then close. The GIF loops forever. */
public class GifEncoder {

    /** How the colours of each frame are reduced to a GIF palette. */
    public enum EncodingType {
        /** One palette, made from the first frame, for every frame: smallest files. */
        GLOBAL_PALETTE,
        /** A palette per frame, nearest colours: best for flat drawings. */
        LOCAL_PALETTE,
        /** A palette per frame with dithering: best for photos and video frames. */
        LOCAL_PALETTE_DITHERED
    }

    private GifWriter writer;
    private BufferedOutputStream stream;
    private int width;
    private int height;

    /** Creates (or overwrites) the GIF file at {@code path}. */
    public void init(int width, int height, String path, EncodingType encodingType) throws IOException {
        close();
        stream = new BufferedOutputStream(new FileOutputStream(path));
        writer = new GifWriter(stream, width, height, encodingType == EncodingType.GLOBAL_PALETTE,
                encodingType == EncodingType.LOCAL_PALETTE_DITHERED);
        this.width = width;
        this.height = height;
    }

    /**
     * Appends a frame shown for {@code delayMs} (GIF keeps hundredths of a second). A bitmap of
     * another size is scaled to the size given to init.
     */
    public void encodeFrame(Bitmap bitmap, int delayMs) throws IOException {
        if (writer == null) {
            throw new IllegalStateException("init was not called");
        }
        Bitmap frame = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        if (frame != bitmap) {
            frame.recycle();
        }
        writer.writeFrame(pixels, delayMs);
    }

    /** Finishes and closes the file; does nothing if already closed. */
    public void close() throws IOException {
        if (writer == null) {
            return;
        }
        try {
            writer.finish();
        } finally {
            writer = null;
            stream.close();
            stream = null;
        }
    }
}
