/*
 * Forwards RecyclerView adapter change events to one target chosen by kind. Kind 0 reruns
 * FragmentMaxLifecycleUpdater.updateSelection with force, kind 1 calls Refresher.refresh and kind
 * 2 invokes an xk.a_2 target. Any other kind syncs an InfiniteCarousel's item count with its
 * adapter. For kinds 0 to 2 each range event gets the same reaction as a full change, whatever
 * positions were touched. Other kinds update only on onChanged, and their range events leave the
 * carousel count as it is.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import carousel.InfiniteCarousel;

import updates.Refresher;

public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type, or the cast in the first callback throws
     * ClassCastException.
     */
    public AdapterObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 0 for a FragmentMaxLifecycleUpdater target.
     */
    public AdapterObserver(FragmentMaxLifecycleUpdater target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch(this.kind) {
            case 0: {
                FragmentMaxLifecycleUpdater fragmentMaxLifecycleUpdater = (FragmentMaxLifecycleUpdater)target;
                // true makes the lifecycle pass run even when the current item id has not changed,
                // because the fragment behind that id may have changed with the data.
                fragmentMaxLifecycleUpdater.updateSelection(true);
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }
            case 2: {
                xk.a_2 function0 = (xk.a_2) target;
                function0.invoke();
                return;
            }
            default: {
                InfiniteCarousel carousel = (InfiniteCarousel)target;
                // Only a carousel that takes its count from the adapter is updated; otherwise its
                // count stays as it was set.
                if (carousel.countFromAdapter) {
                    RecyclerView.Adapter adapter = carousel.targetView.getAdapter();
                    if (adapter != null) {
                        // For example, an adapter holding 12 items sets the carousel count to 12.
                        carousel.setItemCount(adapter.getItemCount());
                    } else {
                        // A view with no adapter attached counts as zero items.
                        carousel.setItemCount(0);
                    }
                }
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch(this.kind) {
            case 0: {
                // Range events on kind 0 go through onChanged, so they also force the lifecycle
                // update.
                onChanged();
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }
            case 2: {
                xk.a_2 function0 = (xk.a_2) target;
                function0.invoke();
                return;
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch(this.kind) {
            case 0: {
                onChanged();
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }
            case 2: {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                xk.a_2 function0 = (xk.a_2) target;
                function0.invoke();
                return;
            }
            default: {
                // The base observer forwards to the two-argument overload, which has no case for
                // these kinds, so the carousel is left unchanged.
                super.onItemRangeChanged(positionStart, itemCount, payload);
                return;
            }
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Insertions reach only kinds 0 to 2; a carousel's count is not updated until onChanged
        // fires.
        switch(this.kind) {
            case 0: {
                onChanged();
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }
            case 2: {
                xk.a_2 function0 = (xk.a_2) target;
                function0.invoke();
                return;
            }
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Moves keep the item count, and kinds above 2 ignore them.
        switch(this.kind) {
            case 0: {
                onChanged();
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }
            case 2: {
                xk.a_2 function0 = (xk.a_2) target;
                function0.invoke();
                return;
            }
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        // Removals, like insertions, leave a carousel's count unchanged until onChanged.
        switch(this.kind) {
            case 0: {
                onChanged();
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }
            case 2: {
                xk.a_2 function0 = (xk.a_2) target;
                function0.invoke();
                return;
            }
        }
    }
}
