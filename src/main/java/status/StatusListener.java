/*
 * The callbacks take no arguments, so implementations must hold any state they need.
 */
package status;

/** Told when a component starts and stops. */
public interface StatusListener {
    void onStart();

    void onStop();
}
