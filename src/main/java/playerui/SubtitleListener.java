/*
 * Single-method callback receiving subtitle text, a millisecond timestamp and display flags.
 */
package playerui;

public interface SubtitleListener {
    public void onSubtitle(CharSequence text, boolean continuous, int timestampMS, boolean singleLine);
}
