/*
 * Holds one int; equality stays identity, not id.
 */
package app.threading;

/** A thread kind (MainThread.defaultTag is the main thread, 1). */
public final class ThreadTag {
    public final int id;

    public ThreadTag(int id) {
        this.id = id;
    }
}
