/*
 * A Runnable that makes a RecyclerView recompute its item decorations, so their offsets are
 * measured again on the next layout.
 */
package app.slide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InvalidateDecorationsTask implements Runnable {
    public final int mode;
    public final View view;
    public final RecyclerView recyclerView;

    public InvalidateDecorationsTask(View view, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // mode picks a branch, but both branches do the same invalidation.
        switch (mode) {
            case 0: {
                recyclerView.invalidateItemDecorations();
                return;
            }
            default: {
                recyclerView.invalidateItemDecorations();
                return;
            }
        }
    }
}
