package common;

/** Reads a value for its side effects only. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static void consume(Object value) {
    }
}
