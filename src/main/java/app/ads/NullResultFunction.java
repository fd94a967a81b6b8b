package app.ads;

import xk.a_2;

/**
 * Shared instance whose invoke always returns null.
 */
public final class NullResultFunction implements a_2 {
    public final static NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke() {
        return null;
    }
}
