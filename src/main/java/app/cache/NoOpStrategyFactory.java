/*
 * Factory that ignores the data source and always hands back the shared never-cache strategy.
 */
package app.cache;

import v7.a_2;

public final class NoOpStrategyFactory implements StrategyFactory {
    @Override
    public final CacheStrategy getStrategy(a_2 dataSource) {
        return NeverCacheStrategy.INSTANCE;
    }
}
