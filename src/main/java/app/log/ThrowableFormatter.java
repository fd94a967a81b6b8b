/*
 * Turns a throwable into text through ThrowableUtils, with the options that class holds. A static
 * block installs a DefaultLogger in ThrowableUtils once, when this class is first initialized, so
 * the logger is set before formatThrowable can run.
 */
package app.log;

import app.logging.DefaultLogger;
import app.trace.ThrowableUtils;
import app.trace.ThrowableWrapper;

import java.util.Collections;
import java.util.IdentityHashMap;

public abstract class ThrowableFormatter {
    static {
        // Replaces any logger already stored in the shared static field.
        ThrowableUtils.logger = new DefaultLogger();
    }

    public static final int DEFAULT_LEVEL = 0;

    public static String formatThrowable(Throwable throwable) {
        // Identity set of throwables already written, so cause cycles end.
        return ThrowableUtils.format(new ThrowableWrapper(
                Collections.<Throwable>newSetFromMap(
                        new IdentityHashMap<Throwable, Boolean>()
                ), throwable),
                "",
                false,
                false,
                ThrowableUtils.firstOption,
                ThrowableUtils.secondOption,
                ThrowableUtils.thirdOption,
                ThrowableUtils.fourthOption,
                ThrowableUtils.fifthOption
        );
    }
}
