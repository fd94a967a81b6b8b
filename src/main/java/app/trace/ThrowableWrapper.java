/*
 * format adds to seen, so wrappers sharing one set treat each other's throwables as circular.
 */
package app.trace;

import java.util.Set;

/** A throwable to format, with the identity set of throwables already written (so cause cycles end). */
public final class ThrowableWrapper {
    public final Set<Throwable> seen;
    public final Throwable throwable;

    public ThrowableWrapper(Set<Throwable> seen, Throwable throwable) {
        this.seen = seen;
        this.throwable = throwable;
    }
}
