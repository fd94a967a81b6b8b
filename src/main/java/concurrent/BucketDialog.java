package concurrent;

/** A waiting-thread entry of a future's waiter list (app.threading onUpdate, onReplace, onThread). */
public interface BucketDialog {
}
