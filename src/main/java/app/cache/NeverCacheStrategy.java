/*
 * Cache strategy that refuses every item. Its shared INSTANCE is what both factories in this
 * package return whenever caching must be off.
 */
package app.cache;

import app.cache.d_2;

public final class NeverCacheStrategy implements CacheStrategy {
    public static final NeverCacheStrategy INSTANCE = new NeverCacheStrategy();
    /**
     * A ready-made factory that returns INSTANCE for any data source.
     */
    public static final NoOpStrategyFactory NO_OP_FACTORY = new NoOpStrategyFactory();

    @Override
    public final boolean shouldCache(Object urlString, d_2 cacheKey) {return false;}
}
