/*
 * Maps a data source to the cache strategy that governs data coming from it.
 */
package app.cache;

import v7.a_2;

public interface StrategyFactory {
    CacheStrategy getStrategy(a_2 dataSource);
}
