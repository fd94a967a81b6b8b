/*
 * Thread factory with three behaviours, chosen by the constructor used. Two loosely typed fields
 * change meaning with the kind. Kind 0 names plain threads arch_disk_io_ counting from zero. Kind
 * 1 puts non-daemon threads into a tt_img_default group, named tt_img_ counting from one. Kind 2
 * wraps each task in BackgroundPriorityRunnable and names the thread with the given prefix plus a
 * counter supplied by the caller.
 */
package app.threading;

import worker.BackgroundPriorityRunnable;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    // AtomicInteger counter for kinds 0 and 1, name prefix for kind 2
    public final Serializable counterOrPrefix;
    // ThreadGroup for kind 1, owner for kind 0, AtomicLong counter for kind 2
    public final Object groupOrCounter;

    public NamedThreadFactory() {
        kind = 1;
        // Starts at 1, so the first thread is tt_img_1.
        counterOrPrefix = new AtomicInteger(1);
        groupOrCounter = new ThreadGroup("tt_img_default");
    }

    public NamedThreadFactory(MainHandlerHolder owner) {
        kind = 0;
        groupOrCounter = owner;
        // Starts at 0: the first thread is arch_disk_io_0, the next arch_disk_io_1.
        counterOrPrefix = new AtomicInteger(0);
    }

    public NamedThreadFactory(String namePrefix, AtomicLong threadId) {
        kind = 2;
        counterOrPrefix = namePrefix;
        // The counter is passed in by reference, so factories given the same AtomicLong share one
        // numbering sequence.
        groupOrCounter = threadId;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                Thread thread = new Thread(runnable);
                // getAndIncrement keeps names unique even when the executor creates threads from
                // several threads at once.
                thread.setName("arch_disk_io_" + ((AtomicInteger) counterOrPrefix).getAndIncrement());
                return thread;
            }
            case 1: {
                Thread thread = new Thread((ThreadGroup) groupOrCounter, runnable,
                        "tt_img_" + ((AtomicInteger) counterOrPrefix).getAndIncrement());
                // A new thread inherits daemon status from the thread that creates it, so this
                // forces every kind 1 thread to be non-daemon.
                if (thread.isDaemon()) {
                    thread.setDaemon(false);
                }
                return thread;
            }
            default: {
                // Java's default factory sets the thread group, normal priority and non-daemon
                // state; only its name is replaced, e.g. prefix "io-" with counter 5 gives io-5.
                Thread thread = Executors.defaultThreadFactory().newThread(new BackgroundPriorityRunnable(runnable));
                thread.setName((String) counterOrPrefix + ((AtomicLong) groupOrCounter).getAndIncrement());
                return thread;
            }
        }
    }
}
