/*
 * format passes the wrapper's seen set and throwable to write, which recurses: each throwable
 * writes its heading line, then its frames, then each suppressed throwable one indent deeper, then
 * its cause at the same indent. The seen set is shared by the whole walk and never cleared here,
 * so reusing a wrapper marks its earlier throwables as circular. Captions and indents arrive as
 * parameters; the constants hold the values that give the printStackTrace layout. logger, when
 * set, is told of each repeat.
 */
package app.trace;

import app.logging.DefaultLogger;

/**
 * Writes a throwable, its suppressed throwables and its causes as text, in the layout of
 * Throwable.printStackTrace; a throwable met again is written as a circular reference.
 */
public final class ThrowableUtils {
    public static DefaultLogger logger;

    /** Caption before a cause. */
    public static final String firstOption = "Caused by: ";
    /** Caption before a suppressed throwable. */
    public static final String secondOption = "Suppressed: ";
    /** Indent added for each level of suppressed throwables. */
    public static final String thirdOption = "\t";
    /** Prefix of a stack frame line. */
    public static final String fourthOption = "\tat ";
    /** Prefix of a throwable already written. */
    public static final String fifthOption = "[CIRCULAR REFERENCE: ";

    private ThrowableUtils() {
    }

    /**
     * @param prefix indent of this throwable's lines
     * @param asCause the throwable is written as a cause
     * @param asSuppressed the throwable is written as a suppressed throwable
     */
    public static String format(ThrowableWrapper wrapper, String prefix, boolean asCause, boolean asSuppressed,
                                String causeCaption, String suppressedCaption, String indent, String framePrefix,
                                String circularPrefix) {
        StringBuilder out = new StringBuilder();
        // asCause wins when both flags are set; with neither, the first line has no caption.
        write(out, wrapper.seen, wrapper.throwable, prefix, asCause ? causeCaption : asSuppressed ? suppressedCaption : "",
                causeCaption, suppressedCaption, indent, framePrefix, circularPrefix);
        return out.toString();
    }

    private static void write(StringBuilder out, java.util.Set<Throwable> seen, Throwable throwable, String prefix,
                              String caption, String causeCaption, String suppressedCaption, String indent,
                              String framePrefix, String circularPrefix) {
        // Set.add gives false for a throwable already written. One reached again, including one
        // that is its own cause, gets a single reference line, and its frames, suppressed
        // throwables and cause are not walked again.
        if (!seen.add(throwable)) {
            out.append(prefix).append(caption).append(circularPrefix).append(throwable).append("]\n");
            if (logger != null) {
                logger.log("circular reference: " + throwable);
            }
            return;
        }
        out.append(prefix).append(caption).append(throwable).append('\n');
        for (StackTraceElement frame : throwable.getStackTrace()) {
            out.append(prefix).append(framePrefix).append(frame).append('\n');
        }
        for (Throwable suppressed : throwable.getSuppressed()) {
            write(out, seen, suppressed, prefix + indent, suppressedCaption, causeCaption, suppressedCaption, indent,
                    framePrefix, circularPrefix);
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            write(out, seen, cause, prefix, causeCaption, causeCaption, suppressedCaption, indent, framePrefix,
                    circularPrefix);
        }
    }
}
