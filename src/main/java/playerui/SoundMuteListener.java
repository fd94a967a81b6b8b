/*
 * Single-method callback that receives the new sound mute state.
 */
package playerui;

public interface SoundMuteListener {
    public void setSoundMute(boolean isMute);
}
