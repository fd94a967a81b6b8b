/*
 * Runnable task ordered by priority, which defaults to 5. Higher priority values sort ahead of
 * lower ones.
 */
package app.tracking;

import java.util.UUID;

public abstract class PriorityTask implements Runnable, Comparable {

    public int priority = 5;

    public PriorityTask() {
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    // Higher priority sorts first; equal priorities compare as equal
    @Override
    public final int compareTo(Object o) {
        // Comparing with anything that is not a PriorityTask throws ClassCastException.
        PriorityTask t2 = (PriorityTask) o;
        // Priority 8 against 5 returns -1, which places the 8 first.
        int compare = this.priority < t2.priority ? 1 : (this.priority > t2.priority ? -1 : 0);
        return compare;
    }
}
