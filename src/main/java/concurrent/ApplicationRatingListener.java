package concurrent;

/** A future whose state the app.threading callbacks compare and swap (onPrepare, onUpdate, onCompare). */
public interface ApplicationRatingListener {
}
