/*
 * Wraps the AndroidX simple pool so that acquire and release each run under one private lock,
 * which lets several threads share one bounded pool without racing on its internal slots.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool {
    public final Object lock;

    public SynchronizedPool(int max) {
        super(max);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object instance) {
        // A null instance fails here, before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
