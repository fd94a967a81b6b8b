// Replacement for the androidndkgif library (not served here): writes animated GIF89a files from Bitmaps
// through com.squareup:gifencoder.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.squareup.gifencoder.ImageOptions;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Usage: init, then encodeFrame for each frame in order, then close. The GIF loops forever. */
public class GifEncoder {

    /** How the colours of each frame are reduced to a GIF palette. */
    public enum EncodingType {
        /** A palette per frame (median cut) with Floyd-Steinberg dithering. */
        LOCAL_PALETTE_DITHERED
    }

    private com.squareup.gifencoder.GifEncoder encoder;
    private BufferedOutputStream stream;
    private int width;
    private int height;

    /** Creates (or overwrites) the GIF file at {@code path}. */
    public void init(int width, int height, String path, EncodingType encodingType) throws IOException {
        close();
        stream = new BufferedOutputStream(new FileOutputStream(path));
        encoder = new com.squareup.gifencoder.GifEncoder(stream, width, height, 0);
        this.width = width;
        this.height = height;
    }

    /**
     * Appends a frame shown for {@code delayMs} (GIF keeps hundredths of a second). A bitmap of
     * another size is scaled to the size given to init.
     */
    public void encodeFrame(Bitmap bitmap, int delayMs) throws IOException {
        if (encoder == null) {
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
        encoder.addImage(pixels, width, new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS));
    }

    /** Finishes and closes the file; does nothing if already closed. */
    public void close() throws IOException {
        if (encoder == null) {
            return;
        }
        try {
            encoder.finishEncoding();
        } finally {
            encoder = null;
            stream.close();
            stream = null;
        }
    }
}
