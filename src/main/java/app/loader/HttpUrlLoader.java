/*
 * Builds load data for a URL model and pairs it with a fetcher that uses a timeout read from the
 * options. When a cache holder is present, the model is first looked up in its memory cache, keyed
 * by a pooled key. A hit replaces the model with the cached instance, so equal URLs share one
 * object. A miss stores the model as its own value.
 */
package app.loader;

import app.cache.ModelCacheHolder;
import app.memory.MemoryCache;
import app.model.LoadData;
import app.model.LoadKeyPool;
import app.model.Model;
import app.model.ModelLoader;
import app.options.Option;
import app.options.Options;

import com.bumptech.glide.load.data.l_2;

import java.util.ArrayDeque;

public final class HttpUrlLoader implements ModelLoader {

    /**
     * Default timeout is 2500; callers override it through Options under this key.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option TIMEOUT =
            Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ModelCacheHolder cache;

    public HttpUrlLoader(ModelCacheHolder cache) {
        this.cache = cache;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Model url = (Model) model;
        ModelCacheHolder cache = this.cache;
        if (cache != null) {
            // The lookup key is taken from a shared pool and wraps the URL, so a lookup need not
            // allocate a new key.
            LoadKeyPool loadKeyPool = LoadKeyPool.obtain(url);
            Object cached = ((MemoryCache) cache.memoryCache).get(loadKeyPool);
            // Hand the lookup key back to the pool.
            ArrayDeque pool = LoadKeyPool.POOL;
            synchronized (pool) {
                pool.offer(loadKeyPool);
            }
            Model result = (Model) cached;
            // On a miss a second key is obtained, because the first was already handed back to the
            // pool and may be reused by another caller.
            if (result == null) {
                loadKeyPool = LoadKeyPool.obtain(url);
                ((MemoryCache) cache.memoryCache).put(loadKeyPool, url);
            } else {
                url = result;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(
               url,
                new l_2( url, timeout));
    }

    @Override
    public boolean handles(Object url) {
        // Accepts every model without checking its type.
        return true;
    }
}
