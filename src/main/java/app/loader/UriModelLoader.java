/*
 * Loads a Uri through a fetcher that is given two model loaders, the requested size, the options
 * and the wanted data class. It only claims media store URIs on API level 29 and above, so other
 * URIs are left to other loaders.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import app.key.UriFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Options;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader primaryLoader;
    public final ModelLoader secondaryLoader;
    public final Class dataClass;

    public UriModelLoader(Context context, ModelLoader primaryLoader, ModelLoader secondaryLoader, Class dataClass) {
        // Keeps the application context rather than the passed one, so the loader never holds an
        // activity or other short-lived context.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // A UriFetcher over the same Uri serves as the load key; the second fetcher receives
        // everything needed to choose between the two loaders later.
        return new LoadData(new UriFetcher(uri), new UriDataFetcher(
                context,
                primaryLoader,
                secondaryLoader,
                uri,
                width,
                height,
                options,
                dataClass));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Both conditions must hold; below API 29 even a media store URI is rejected.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

}
