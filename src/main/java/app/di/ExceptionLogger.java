/*
 * Serves as a coroutine exception handler that reports uncaught coroutine failures by printing
 * their stack traces. Passing CoroutineExceptionHandler.Key to the superclass registers it under
 * the handler key, so adding an instance to a coroutine context makes it the handler for failures
 * there. The kind value is stored at construction and read only by handleException.
 */
package app.di;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Set by the creator to tell instances apart. Every value, including values outside 0 to 22,
     * ends in the same behaviour.
     */
    public final int kind;

    public ExceptionLogger(int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Every case and the default print the stack trace of th to standard error and return
        // normally, so the failure is reported but not rethrown.
        switch (this.kind) {
            case 0:
                th.printStackTrace();
                return;
            case 1:
                th.printStackTrace();
                return;
            case 2:
                th.printStackTrace();
                return;
            case 3:
                th.printStackTrace();
                return;
            case 4:
                th.printStackTrace();
                return;
            case 5:
                th.printStackTrace();
                return;
            case 6:
                th.printStackTrace();
                return;
            case 7:
                th.printStackTrace();
                return;
            case 8:
                th.printStackTrace();
                return;
            case 9:
                th.printStackTrace();
                return;
            case 10:
                th.printStackTrace();
                return;
            case 11:
                th.printStackTrace();
                return;
            case 12:
                th.printStackTrace();
                return;
            case 13:
                th.printStackTrace();
                return;
            case 14:
                th.printStackTrace();
                return;
            case 15:
                th.printStackTrace();
                return;
            case 16:
                th.printStackTrace();
                return;
            case 17:
                th.printStackTrace();
                return;
            case 18:
                th.printStackTrace();
                return;
            case 19:
                th.printStackTrace();
                return;
            case 20:
                th.printStackTrace();
                return;
            case 21:
                th.printStackTrace();
                return;
            case 22:
                th.printStackTrace();
                return;
            default:
                th.printStackTrace();
                return;
        }
    }
}
