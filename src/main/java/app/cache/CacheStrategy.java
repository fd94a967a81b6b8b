/*
 * Contract for deciding whether a given piece of data, under its key, gets cached.
 */
package app.cache;

import app.cache.d_2;

public interface CacheStrategy {
    boolean shouldCache(Object data, d_2 cacheKey);
}
