/*
 * Declares a pool that hands out reusable objects and takes them back.
 */
package app.pool;

public interface ObjectPool {

    Object acquire();
    boolean release(Object instance);
}
