/*
 * A Glide loader factory for Uri models. Each build asks the registry for a File loader and a Uri
 * loader of the same data class and gives both to a UriModelLoader, so a URI can be loaded by file
 * path or through the URI itself.
 */
package app.factory;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

import app.loader.UriModelLoader;

/** Builds the MediaStore URI loader for one data type from the registry's file and URI loaders. */
public class BaseLoaderFactory implements ModelLoaderFactory<Uri, Object> {
    private final Context context;
    private final Class dataClass;

    public BaseLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    /**
     * dataClass is a raw Class, so the typed builds and the returned loader need the unchecked
     * cast.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final ModelLoader<Uri, Object> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new UriModelLoader(context, multiFactory.build(File.class, dataClass),
                multiFactory.build(Uri.class, dataClass), dataClass);
    }

    /**
     * Nothing is held beyond the context and the data class, so teardown has nothing to release.
     */
    @Override
    public final void teardown() {
    }
}
