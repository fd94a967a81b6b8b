/*
 * Abstract status listener that leaves five callback hooks for subclasses to implement. It gives
 * empty start and stop handlers, so a subclass only has to supply the hooks and may override start
 * or stop if it needs them.
 */
package app.threading;

import concurrent.ApplicationRatingListener;
import concurrent.BucketDialog;
import concurrent.TaskInfo;

import status.StatusListener;

public abstract class BaseCallback implements StatusListener {

    public abstract boolean onPrepare(ApplicationRatingListener listener, TaskInfo parent, TaskInfo child);
    public abstract boolean onUpdate(ApplicationRatingListener listener, BucketDialog parent, BucketDialog child);
    public abstract boolean onCompare(ApplicationRatingListener listener, Object newData, Object oldData);
    public abstract void onReplace(BucketDialog oldItem, BucketDialog newItem);
    public abstract void onThread(BucketDialog oldItem, Thread thread);

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
    }
}
