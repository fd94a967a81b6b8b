/*
 * Draw callback that DrawingSetupTask attaches to a DrawingView. Each time onDraw fires, it marks
 * the fragment's preview as ready, refreshes the undo and redo buttons, exports the drawing with
 * its background as a bitmap, stores that bitmap as the current frame's image, and hides the frame
 * options. All four action codes run the same steps; the setup task passes 2 or 3.
 */
package app.createproject.actions;

import android.graphics.Bitmap;

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.raed.drawingview.DrawingView;

import com.raed.drawingview.DrawingView.OnDrawListener;

import kotlin.jvm.internal.Intrinsics;

public final class DrawFrameListener implements OnDrawListener {

    public final int action;
    public final CreateProjectFragment fragment;
    /**
     * The view whose drawing is exported on each draw event, which is the same view the listener
     * is registered on.
     */
    public final DrawingView drawingView;

    public DrawFrameListener(int action, CreateProjectFragment fragment, DrawingView drawingView) {
        this.action = action;
        this.fragment = fragment;
        this.drawingView = drawingView;
    }

    @Override
    public final void onDraw() {
        // Each branch, default included, is identical, so a change for one code must be made in
        // that case alone, and the others keep the old behaviour.
        switch (action) {
            case 0:
                int defaultValue = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(drawingView, "$drawingView");
                // previewReady is set again on every draw event, not only on the first one.
                fragment.previewReady = true;
                fragment.updateUndoRedoButtons();
                Bitmap bitmap = drawingView.exportDrawingWithBackground();
                // A null export throws here, so replaceCurrentFrameImage never receives null.
                Intrinsics.checkNotNullExpressionValue(bitmap, "exportDrawingFrameBackground(...)");
                fragment.replaceCurrentFrameImage(bitmap);
                // The frame options are hidden after every stroke is saved, not only the first.
                fragment.setFrameOptionsVisible(false);
                break;
            case 1:
                int initialIndex = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(drawingView, "$drawingView");
                fragment.previewReady = true;
                fragment.updateUndoRedoButtons();
                Bitmap bitmap2 = drawingView.exportDrawingWithBackground();
                Intrinsics.checkNotNullExpressionValue(bitmap2, "exportDrawingFrameBackground(...)");
                fragment.replaceCurrentFrameImage(bitmap2);
                fragment.setFrameOptionsVisible(false);
                break;
            case 2:
                int initialIndex2 = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(drawingView, "$drawingView");
                fragment.previewReady = true;
                fragment.updateUndoRedoButtons();
                Bitmap bitmap3 = drawingView.exportDrawingWithBackground();
                Intrinsics.checkNotNullExpressionValue(bitmap3, "exportDrawingFrameBackground(...)");
                fragment.replaceCurrentFrameImage(bitmap3);
                fragment.setFrameOptionsVisible(false);
                break;
            default:
                int initialIndex3 = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(drawingView, "$drawingView");
                fragment.previewReady = true;
                fragment.updateUndoRedoButtons();
                Bitmap bitmap4 = drawingView.exportDrawingWithBackground();
                Intrinsics.checkNotNullExpressionValue(bitmap4, "exportDrawingFrameBackground(...)");
                fragment.replaceCurrentFrameImage(bitmap4);
                fragment.setFrameOptionsVisible(false);
        }
    }
}
