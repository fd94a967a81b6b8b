package app.pool;

import dd.g_2;

/**
 * Both pool operations run under one private lock, so acquire and release never interleave across
 * threads.
 */
public final class SynchronizedPool extends b0.e_2 {
    public final Object lock;

    public SynchronizedPool(int max) {
        super(max, 1);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object instance) {
        g_2.o(instance, "instance");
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
