/*
 * Chooses a cache strategy per data source. Memory-cache sources get the never-cache strategy.
 * Every other source gets one options object that carries strategyId and enabled; it is built on
 * the first such request and reused on later calls.
 */
package app.cache;

import n0.f_2;
import v7.a_2;

public final class SourceAwareStrategyFactory implements StrategyFactory {
    public f_2 cachedOptions;
    public final int strategyId;
    public final boolean enabled;

    public SourceAwareStrategyFactory(int strategyId, boolean enabled) {
        this.strategyId = strategyId;
        this.enabled = enabled;
    }

    @Override
    public final CacheStrategy getStrategy(a_2 dataSource) {
        if (dataSource == a_2.MEMORY_CACHE) return NeverCacheStrategy.INSTANCE;
        if (cachedOptions == null) {
            f_2 options = new f_2();
            options.a = strategyId;
            options.b = enabled;
            cachedOptions = options;
        }
        return cachedOptions;
    }
}
