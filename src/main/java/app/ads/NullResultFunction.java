/*
 * Zero-argument Kotlin function whose invoke always returns null; the shared INSTANCE serves
 * wherever a do-nothing Function0 is needed.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class NullResultFunction implements Function0 {
    public final static NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke() {
        return null;
    }
}
