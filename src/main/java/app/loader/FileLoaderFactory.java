package app.loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.factory.BaseLoaderFactory;

import java.io.InputStream;

/**
 * One factory class serving two data types; the kind is fixed at construction.
 */
public final class FileLoaderFactory extends BaseLoaderFactory {
    public FileLoaderFactory(Context context, int k) {
        // Kind 1 serves streams, any other kind file descriptors.
        super(context, (k == 1) ? InputStream.class : ParcelFileDescriptor.class);
    }
}
