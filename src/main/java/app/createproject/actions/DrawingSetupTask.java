/*
 * Runnable that makes a DrawingView the fragment's active page. It sets the brush size and
 * undo/redo, places the given bitmap as background at the fragment's current ratio, hides the
 * previously current drawing and sticker views, records the new pair as current, and attaches a
 * DrawFrameListener so later strokes are saved back to the frame. Code 0 is the video-frame path,
 * where a failed background set is only printed; any other code is the existing-bitmap path, where
 * that failure propagates.
 */
package app.createproject.actions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.raed.drawingview.DrawingView;
import com.xiaopo.flying.sticker.StickerView;


import kotlin.jvm.internal.Intrinsics;

public final class DrawingSetupTask implements Runnable {

    public final int action;
    public final DrawingView drawingView;
    public final Bitmap frame;
    public final CreateProjectFragment fragment;
    public final StickerView stickerView;

    public DrawingSetupTask(DrawingView drawingView, Bitmap frame, CreateProjectFragment fragment, StickerView stickerView, int action) {
        this.action = action;
        this.drawingView = drawingView;
        this.frame = frame;
        this.fragment = fragment;
        this.stickerView = stickerView;
    }

    @Override
    public final void run() {
        // Code 0 gives its listener code 2 and the other path gives code 3; DrawFrameListener
        // handles both the same way.
        switch (action) {
            case 0:
                int defaultValue = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(drawingView, "$drawingView");
                Intrinsics.checkNotNullParameter(frame, "$videoFrame");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(stickerView, "$stickerView");
                // Both paths use the same brush size, 0.15f, and turn undo/redo on before the
                // background is set.
                drawingView.getBrushSettings().setBrushSize(0.15f);
                drawingView.setUndoAndRedoEnable(true);
                float aspectRatio = fragment.ratio.getValue();
                try {
                    // The video frame becomes the page's background at the project's ratio.
                    drawingView.setBackgroundImage(aspectRatio, frame);
                } catch (Exception e2) {
                    // After printing, setup goes on, so the new view still becomes current even
                    // without its background.
                    e2.printStackTrace();
                }

                // Hiding runs before the setters, so it reaches the views that were current before
                // this task and not the new pair.
                View view = fragment.currentDrawingView;
                if (view != null) {
                    // 8 is View.GONE, so the old page also gives up its layout space.
                    view.setVisibility(8);
                }
                View view2 = fragment.currentStickerView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                fragment.setCurrentDrawingView(drawingView);
                fragment.setCurrentStickerView(stickerView);
                // The listener is attached last, once the view is current, so its first draw event
                // saves into the new page's frame.
                drawingView.setOnDrawListener(new DrawFrameListener(2, fragment, drawingView));
                break;
            default:
                int initialIndex = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(drawingView, "$drawingView");
                Intrinsics.checkNotNullParameter(frame, "$existBitmap");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(stickerView, "$stickerView");
                drawingView.getBrushSettings().setBrushSize(0.15f);
                drawingView.setUndoAndRedoEnable(true);
                // With no try/catch here, an exception ends run before the old views are hidden or
                // the new ones recorded.
                drawingView.setBackgroundImage(fragment.ratio.getValue(), frame);

                View view3 = fragment.currentDrawingView;
                if (view3 != null) {
                    view3.setVisibility(8);
                }
                View view4 = fragment.currentStickerView;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                fragment.setCurrentDrawingView(drawingView);
                fragment.setCurrentStickerView(stickerView);
                drawingView.setOnDrawListener(new DrawFrameListener(3, fragment, drawingView));
        }
    }
}
