/*
 * Callback for periodic ticks and playback time updates in milliseconds.
 */
package playerui;

public interface PlayerTickListener {

    public void onTick();
    public void setTimeUpdate(int currentTimeMS);
}
