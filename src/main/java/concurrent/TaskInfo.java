package concurrent;

/** A listener entry of a future's listener list (app.threading onPrepare). */
public interface TaskInfo {
}
