/*
 * Read-only view of a count and a readiness flag, as returned by EventSink.getState.
 */
package app.tracking;

public interface StateFlags {
    int getCount();

    boolean isReady();
}
