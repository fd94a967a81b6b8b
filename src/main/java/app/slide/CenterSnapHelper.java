/*
 * Snaps a RecyclerView so the child nearest the middle of the visible area ends up centred, and on
 * request scrolls a given adapter position there. findSnapView picks the child whose centre lies
 * closest to the container centre, and calculateDistanceToFinalSnap turns that child into an x/y
 * scroll offset through distanceToCenter. Both helper fields are shared caches that are rebuilt
 * when the layout manager changes. centerItem depends on attachToRecyclerView having stored the
 * RecyclerView.
 */
package app.slide;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import java.util.Objects;

public final class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Set by attachToRecyclerView and read only by centerItem; it is null until attached and null
     * again after detaching.
     */
    public RecyclerView recyclerView;
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;
    public boolean snapPending;

    public CenterSnapHelper() {
        super();
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // The snap helper snaps when a scroll settles; a null RecyclerView detaches it.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] holds the horizontal offset and out[1] the vertical one; an axis the manager
        // cannot scroll stays 0.
        int[] out = new int[2];

        // Horizontal centering
        if (layoutManager.canScrollHorizontally()) {
            // A cached helper is reused only while it belongs to this same layout manager.
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            out[0] = distanceToCenter(layoutManager, targetView, horizontalHelper);
        } else {
            out[0] = 0;
        }

        // Vertical centering
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            out[1] = distanceToCenter(layoutManager, targetView, verticalHelper);
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) return null;

        // Vertical is tested first, so a manager that scrolls both ways snaps on the vertical axis
        // only.
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            return findCenterView(layoutManager, verticalHelper);

        } else if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return findCenterView(layoutManager, horizontalHelper);
        }

        return null;
    }

    public final int distanceToCenter(RecyclerView.LayoutManager lm, View targetView, OrientationHelper helper) {
        int childCenter;
        int containerCenter;

        // The axis is taken from which cached helper was passed in, so callers must pass
        // horizontalHelper or verticalHelper; any other helper is measured vertically.
        if (Objects.equals(helper, horizontalHelper)) {
            childCenter = (int) (targetView.getX() + (targetView.getWidth() / 2));
        } else {
            childCenter = (int) (targetView.getY() + (targetView.getHeight() / 2));
        }

        if (lm.getClipToPadding()) {
            int padding = helper.getStartAfterPadding();
            int space = helper.getTotalSpace();
            // With clip-to-padding the centre of the padded area is used; for example, start
            // padding 20 and total space 1000 give 520.
            containerCenter = padding + (space / 2);
        } else {
            containerCenter = helper.getEnd() / 2;
        }

        // Example: a child at x 300 with width 200 has centre 400, so against 520 the result is
        // -120, a scroll of 120 pixels toward the start.
        return -(containerCenter - childCenter);
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        // With no laid-out children there is nothing to snap to.
        if (childCount == 0) {
            return null;
        }
        int containerCenter;
        if (layoutManager.getClipToPadding()) {
            int startAfterPadding = helper.getStartAfterPadding();
            int totalSpace = helper.getTotalSpace();
            containerCenter = startAfterPadding + (totalSpace / 2);
        } else {
            containerCenter = helper.getEnd() / 2;
        }

        // Distances are compared with a strict less-than, so on a tie the child with the lower
        // index wins.
        int minDistance = Integer.MAX_VALUE;
        View closestView = null;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter;
            if (Objects.equals(helper, horizontalHelper)) {
                childCenter = (int) (child.getX() + (child.getWidth() / 2));
            } else {
                childCenter = (int) (child.getY() + (child.getHeight() / 2));
            }
            int distance = Math.abs(childCenter - containerCenter);
            if (distance < minDistance) {
                minDistance = distance;
                closestView = child;
            }
        }

        return closestView;
    }

    /** The project editor's name for centerItem. */
    public final void selectItem(int position) {
        centerItem(position);
    }

    public final void centerItem(int position) {
        // Does nothing when no RecyclerView is attached or it has no layout manager.
        if ((recyclerView != null ? recyclerView.getLayoutManager() : null) != null) {
            // A holder exists only for a position that is currently laid out, so only then can its
            // exact offset to the centre be computed.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, holder.itemView);
                recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
            } else {
                // An off-screen position is only scrolled into view by this call; it is not
                // centred here.
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }
}
