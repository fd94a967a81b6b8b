/*
 * Callback for player start, playback time in milliseconds, subtitle ranges and mute.
 */
package playerui;

public interface PlayerEventListener {

    public void onStart();
    public void setTimeUpdate(int currentTimeMS);
    public void onSubtitleRange(CharSequence text, int fromMS, int toMS, boolean singleLine);
    public void setSoundMute(boolean mute);
}
