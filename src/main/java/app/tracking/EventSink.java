/*
 * Destination for named analytics events, with or without a value, that also reports its current
 * state flags.
 */
package app.tracking;

public interface EventSink {
    void logEvent(String eventName);
    void logEventWithValue(String eventName, String eventValue);
    StateFlags getState();
}
