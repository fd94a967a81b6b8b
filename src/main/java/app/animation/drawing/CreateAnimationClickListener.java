/*
 * Handles clicks on the create animation screen: an integer action code fixed at construction
 * picks one branch of onClick, so one listener class serves many controls. Each branch works on
 * the owning CreateAnimationFragment. It reads and writes the fragment's tool state enums, stroke
 * and eraser widths and panel flag, changes views in its binding, and logs analytics events
 * through AppUtils. Long work, such as saving a GIF or loading preview frames, is handed off as a
 * background task. Several branches advance a state enum stored on the fragment, and that state
 * picks the branch taken on the next click of the same control.
 */
package app.animation.drawing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.gallery.DetailStore;
import app.gallery.SelectionViewModel;
import app.slide.AddShapeState;
import app.slide.BrushState;
import app.slide.ColorBucketState;
import app.slide.TextState;

import com.evnelia.drawing.animation.model.SlideDirection;
import com.evnelia.drawing.animation.model.SlideType;
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment;
import com.raed.drawingview.DrawingView;

import coroutine.ExceptionHandler;
import databinding.CreateAnimationBinding;
import java.util.Iterator;
import util.LambdaObserver;

public final class CreateAnimationClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; a code without its own case falls to the default branch, which
     * saves the preview and shows the preview panels.
     */
    public final int action;
    /**
     * Fragment whose binding, tool state and helpers the branches read and change; the field is
     * final, so the listener stays bound to one fragment.
     */
    public final CreateAnimationFragment fragment;

    public CreateAnimationClickListener(CreateAnimationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = CreateAnimationFragment.DEFAULT_INDEX;
        int action = this.action;
        final CreateAnimationFragment this$0 = this.fragment;
        // Each action code belongs to one control of the create animation screen
        switch (action) {
            case 0:
                dd.g_2.o(this$0, "this$0");
                // Codes 0, 11 and 13 only show the feature-unavailable toast and change no state.
                AppUtils.showFeatureUnavailableToast(this$0);
                return;
            case 1:
                dd.g_2.o(this$0, "this$0");
                // Saves the preview without touching the panels, unlike the default branch, which
                // also calls showPreviewPanels.
                this$0.saveAnimationPreview();
                return;
            case 2: {
                dd.g_2.o(this$0, "this$0");
                // The branch is chosen by enum ordinal, so reordering the TextState constants
                // changes which click shows the text art layout and which hides it.
                int ordinal = this$0.textState.ordinal();
                if (ordinal == 0) {
                    r2.a_2 viewBinding = this$0.binding;
                    dd.g_2.l(viewBinding);
                    CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                    // Visibility 8 is GONE and 0 is VISIBLE: the brush, eraser, fill and shape
                    // buttons leave the layout while the text art layout appears.
                    binding.buttonBrush.setVisibility(8);
                    binding.buttonEraser.setVisibility(8);
                    binding.buttonFillColor.setVisibility(8);
                    binding.buttonAddShape.setVisibility(8);
                    View layoutTextArt = binding.layoutTextArt;
                    dd.g_2.n(layoutTextArt, "layoutTextArt");
                    layoutTextArt.setVisibility(0);
                    this$0.textState = TextState.HIDE_OPTIONS_BUTTON;
                } else if (ordinal == 1) {
                    r2.a_2 viewBinding = this$0.binding;
                    dd.g_2.l(viewBinding);
                    CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                    binding.buttonEraser.setVisibility(0);
                    binding.buttonAddShape.setVisibility(0);
                    binding.buttonFillColor.setVisibility(0);
                    binding.buttonBrush.setVisibility(0);
                    View layoutTextArt = binding.layoutTextArt;
                    dd.g_2.n(layoutTextArt, "layoutTextArt");
                    layoutTextArt.setVisibility(8);
                    this$0.textState = TextState.SHOW_OPTIONS_BUTTON;
                }
                // Runs whatever the ordinal, including values with no branch above, so the text
                // button ends up the only activated tool button.
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                binding.buttonEraser.setActivated(false);
                binding.buttonBrush.setActivated(false);
                binding.buttonFillColor.setActivated(false);
                binding.buttonAddShape.setActivated(false);
                binding.buttonAddText.setActivated(true);
                return;
            }
            case 3: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_redo", null, 6);
                DrawingView currentDrawingView = this$0.getCurrentDrawingView();
                // Acts only when a current drawing view exists and its g() check returns false;
                // otherwise the click only logs the event above and leaves the undo and redo state
                // alone.
                if (currentDrawingView != null && !currentDrawingView.g()) {
                    // The view is fetched again and checked for null a second time before j() is
                    // called on it.
                    DrawingView drawingView = this$0.getCurrentDrawingView();
                    if (drawingView != null) {
                        drawingView.j();
                    }
                    // Refreshes the undo and redo controls after the step so they reflect the
                    // change just made.
                    this$0.updateUndoRedoState();
                    return;
                }
                return;
            }
            case 4: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_undo", null, 6);
                DrawingView currentDrawingView = this$0.getCurrentDrawingView();
                // Same guard as the redo case, but with h() as the check and o() as the step.
                if (currentDrawingView != null && !currentDrawingView.h()) {
                    DrawingView drawingView = this$0.getCurrentDrawingView();
                    if (drawingView != null) {
                        drawingView.o();
                    }
                    this$0.updateUndoRedoState();
                    return;
                }
                return;
            }
            case 5: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_complete_show", null, 6);
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                View loadingView = ((CreateAnimationBinding) viewBinding).loadingView;
                dd.g_2.n(loadingView, "loadingView");
                // The loading view is shown before the task is handed off, and nothing in this
                // branch hides it again.
                loadingView.setVisibility(0);
                tn.c_2 dispatcher = nn.i0_2.b;
                ExceptionHandler exceptionHandler = new ExceptionHandler(2);
                // The task gets a context built from the dispatcher and an ExceptionHandler; the
                // frame loader in code 8 is handed off without such a handler.
                dl.j0_2.I(k4.g_2.a(fd.b_2.E(dispatcher, exceptionHandler)), null, new SaveAnimationGifTask(this$0, null), 3);
                return;
            }
            case 6: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_to_first", null, 6);
                // The selection changes before updateFramePositions, so that call runs with frame
                // 0 selected.
                this$0.selectDrawingView(0);
                this$0.updateFramePositions();
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                RecyclerView.LayoutManager layoutManager = ((CreateAnimationBinding) viewBinding).recyclerViewFrames.getLayoutManager();
                if (layoutManager != null) {
                    // Scrolling is skipped when the list has no layout manager, but the selection
                    // made above still stands.
                    layoutManager.scrollToPosition(0);
                    return;
                }
                return;
            }
            case 7: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_to_last", null, 6);
                // The last index is the adapter count minus one: with five frames, both the
                // selection and the scroll go to index 4.
                this$0.selectDrawingView(this$0.getFrameAdapter().getItemCount() - 1);
                this$0.updateFramePositions();
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                RecyclerView.LayoutManager layoutManager = ((CreateAnimationBinding) viewBinding).recyclerViewFrames.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(this$0.getFrameAdapter().getItemCount() - 1);
                    return;
                }
                return;
            }
            case 8: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_preview", null, 6);
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                LinearLayout layoutTop = binding.layoutTop;
                dd.g_2.n(layoutTop, "layoutTop");
                // The top panel and linearLayout6 slide up and the bottom panel slides down to
                // hide, while the pause button slides in to show.
                AppUtils.slideView(layoutTop, SlideDirection.UP, SlideType.HIDE);
                LinearLayout linearLayout6 = binding.linearLayout6;
                dd.g_2.n(linearLayout6, "linearLayout6");
                AppUtils.slideView(linearLayout6, SlideDirection.UP, SlideType.HIDE);
                LinearLayout layoutBottom = binding.layoutBottom;
                dd.g_2.n(layoutBottom, "layoutBottom");
                AppUtils.slideView(layoutBottom, SlideDirection.DOWN, SlideType.HIDE);
                ImageView buttonPausePreview = binding.buttonPausePreview;
                dd.g_2.n(buttonPausePreview, "buttonPausePreview");
                AppUtils.slideView(buttonPausePreview, SlideDirection.UP, SlideType.SHOW);
                View loadingView = binding.loadingView;
                dd.g_2.n(loadingView, "loadingView");
                // The loading view and the preview surface become visible before the frame loader
                // is handed off.
                loadingView.setVisibility(0);
                View animationViewPreview = binding.animationViewPreview;
                dd.g_2.n(animationViewPreview, "animationViewPreview");
                animationViewPreview.setVisibility(0);
                // CreateAnimationFrameLoader gets a context built from the dispatcher alone, with
                // no exception handler.
                dl.j0_2.I(k4.g_2.a(nn.i0_2.b), null, new CreateAnimationFrameLoader(this$0, null), 3);
                return;
            }
            case 9: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_pause_preview", null, 6);
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                LinearLayout layoutTop = binding.layoutTop;
                dd.g_2.n(layoutTop, "layoutTop");
                // Mirrors code 8 with each slide direction reversed and HIDE swapped for SHOW, so
                // the panels return the way they left.
                AppUtils.slideView(layoutTop, SlideDirection.DOWN, SlideType.SHOW);
                LinearLayout linearLayout6 = binding.linearLayout6;
                dd.g_2.n(linearLayout6, "linearLayout6");
                AppUtils.slideView(linearLayout6, SlideDirection.DOWN, SlideType.SHOW);
                LinearLayout layoutBottom = binding.layoutBottom;
                dd.g_2.n(layoutBottom, "layoutBottom");
                AppUtils.slideView(layoutBottom, SlideDirection.UP, SlideType.SHOW);
                ImageView buttonPausePreview = binding.buttonPausePreview;
                dd.g_2.n(buttonPausePreview, "buttonPausePreview");
                AppUtils.slideView(buttonPausePreview, SlideDirection.DOWN, SlideType.HIDE);
                View animationViewPreview = binding.animationViewPreview;
                dd.g_2.n(animationViewPreview, "animationViewPreview");
                // The preview becomes INVISIBLE (4), keeping its layout space, and is then
                // stopped; the loading view shown by code 8 is not changed here.
                animationViewPreview.setVisibility(4);
                binding.animationViewPreview.stop();
                return;
            }
            case 10:
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_back", null, 6);
                this$0.handleExitRequest();
                return;
            case 11:
                dd.g_2.o(this$0, "this$0");
                AppUtils.showFeatureUnavailableToast(this$0);
                return;
            case 12: {
                dd.g_2.o(this$0, "this$0");
                androidx.lifecycle.f0_2 selectionMode = ((SelectionViewModel) this$0.previewViewModel.getValue()).selectionModeLiveData;
                // A null value counts as false, so the first click passes true; after that, each
                // click passes the negation of the value read.
                Boolean selected = (Boolean) selectionMode.d();
                if (selected == null) {
                    selected = Boolean.FALSE;
                }
                selectionMode.j(Boolean.valueOf(!selected.booleanValue()));
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                ((CreateAnimationBinding) viewBinding).overlayView.refresh();
                return;
            }
            case 13:
                dd.g_2.o(this$0, "this$0");
                AppUtils.showFeatureUnavailableToast(this$0);
                return;
            case 14: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_reset", null, 6);
                DrawingView currentDrawingView = this$0.getCurrentDrawingView();
                // Codes 14 and 15 run the same steps and log the same event; with no current
                // drawing view the click does nothing after logging.
                if (currentDrawingView == null) {
                    return;
                }
                currentDrawingView.k();
                return;
            }
            case 15: {
                dd.g_2.o(this$0, "this$0");
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_reset", null, 6);
                DrawingView currentDrawingView = this$0.getCurrentDrawingView();
                if (currentDrawingView == null) {
                    return;
                }
                currentDrawingView.k();
                return;
            }
            case 16: {
                dd.g_2.o(this$0, "this$0");
                // Handles three ordinals: 0 toggles linearLayout6 through toolPanelVisible, 1
                // swaps the other tool buttons for the brush options, and 2 restores them; the
                // state each branch sets decides the next click.
                int ordinal = this$0.brushState.ordinal();
                if (ordinal == 0) {
                    r2.a_2 viewBinding = this$0.binding;
                    dd.g_2.l(viewBinding);
                    LinearLayout linearLayout6 = ((CreateAnimationBinding) viewBinding).linearLayout6;
                    dd.g_2.n(linearLayout6, "linearLayout6");
                    // The panel is shown when toolPanelVisible was false and removed when it was
                    // true, then the flag is flipped so the two stay in step.
                    linearLayout6.setVisibility(!this$0.toolPanelVisible ? 0 : 8);
                    this$0.toolPanelVisible = !this$0.toolPanelVisible;
                    this$0.brushState = BrushState.SHOW_OPTIONS_BUTTON;
                } else if (ordinal == 1) {
                    r2.a_2 viewBinding = this$0.binding;
                    dd.g_2.l(viewBinding);
                    CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                    binding.buttonEraser.setVisibility(8);
                    binding.buttonFillColor.setVisibility(8);
                    binding.buttonAddShape.setVisibility(8);
                    binding.buttonAddText.setVisibility(8);
                    View layoutOptionBrush = binding.layoutOptionBrush;
                    dd.g_2.n(layoutOptionBrush, "layoutOptionBrush");
                    layoutOptionBrush.setVisibility(0);
                    this$0.brushState = BrushState.HIDE_OPTIONS_BUTTON;
                } else if (ordinal == 2) {
                    r2.a_2 viewBinding = this$0.binding;
                    dd.g_2.l(viewBinding);
                    CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                    binding.buttonEraser.setVisibility(0);
                    binding.buttonFillColor.setVisibility(0);
                    binding.buttonAddShape.setVisibility(0);
                    binding.buttonAddText.setVisibility(0);
                    View layoutOptionBrush = binding.layoutOptionBrush;
                    dd.g_2.n(layoutOptionBrush, "layoutOptionBrush");
                    layoutOptionBrush.setVisibility(8);
                    this$0.brushState = BrushState.SHOW_BRUSH;
                }
                // Everything from here runs on every click whatever the state, so the brush
                // settings and seek bar are reapplied even when only panels were toggled.
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_brush", null, 6);
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                FrameLayout layoutDraw = binding.layoutDraw;
                dd.g_2.n(layoutDraw, "layoutDraw");
                // Each DrawingView reached from layoutDraw gets the same settings, so all frames
                // share the brush, not only the selected one; views of other types are skipped.
                Iterator iterator = q4.d_2.n(layoutDraw).iterator();
                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof DrawingView) {
                        hj.c_2 brushSettings = ((DrawingView) child).getBrushSettings();
                        brushSettings.c(0);
                        brushSettings.d(this$0.strokeWidth);
                    }
                }
                // Seek bar progress 0 stands for a width of 0.1
                binding.seekBarSize.setProgress((int) ((this$0.strokeWidth - 0.1d) * 200));
                // With strokeWidth 0.6 the progress set above is (0.6 - 0.1) * 200 = 100; the int
                // cast truncates, so a product just under a whole number drops to the one below.
                binding.buttonEraser.setActivated(false);
                binding.buttonBrush.setActivated(true);
                binding.buttonFillColor.setActivated(false);
                binding.buttonAddShape.setActivated(false);
                binding.buttonAddText.setActivated(false);
                return;
            }
            case 17: {
                dd.g_2.o(this$0, "this$0");
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                LinearLayout linearLayout6 = binding.linearLayout6;
                dd.g_2.n(linearLayout6, "linearLayout6");
                // The tool panel is always shown here, unlike the brush branch, which toggles it;
                // toolPanelVisible is not changed.
                linearLayout6.setVisibility(0);
                AppUtils.logEventWithDefaults$default(this$0, "create_draw_click_eraser", null, 6);
                FrameLayout layoutDraw = binding.layoutDraw;
                dd.g_2.n(layoutDraw, "layoutDraw");
                Iterator iterator = q4.d_2.n(layoutDraw).iterator();
                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof DrawingView) {
                        hj.c_2 brushSettings = ((DrawingView) child).getBrushSettings();
                        // Applied to each DrawingView from layoutDraw, as in the brush case, but
                        // with 4 and the eraser width.
                        brushSettings.c(4);
                        brushSettings.d(this$0.eraserWidth);
                    }
                }
                // Uses the same mapping as the brush: an eraserWidth of 0.6 gives progress 100.
                binding.seekBarSize.setProgress((int) ((this$0.eraserWidth - 0.1d) * 200));
                binding.buttonEraser.setActivated(true);
                binding.buttonBrush.setActivated(false);
                binding.buttonFillColor.setActivated(false);
                binding.buttonAddShape.setActivated(false);
                binding.buttonAddText.setActivated(false);
                return;
            }
            case 18: {
                dd.g_2.o(this$0, "this$0");
                // The clicked view itself is activated, not binding.buttonFillColor, while the
                // other tool buttons below are deactivated.
                view.setActivated(true);
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                binding.buttonBrush.setActivated(false);
                binding.buttonEraser.setActivated(false);
                binding.buttonAddText.setActivated(false);
                binding.buttonAddShape.setActivated(false);
                int ordinal = this$0.colorBucketState.ordinal();
                if (ordinal == 0) {
                    // Only the current drawing view is changed here, unlike the brush and eraser
                    // branches, which update every DrawingView.
                    DrawingView currentDrawingView = this$0.getCurrentDrawingView();
                    if (currentDrawingView != null) {
                        currentDrawingView.i = true;
                    }
                    binding.layoutOptionColorBucket.setVisibility(0);
                    binding.buttonBrush.setVisibility(8);
                    binding.buttonEraser.setVisibility(8);
                    binding.buttonAddShape.setVisibility(8);
                    binding.buttonAddText.setVisibility(8);
                    this$0.colorBucketState = ColorBucketState.HIDE_OPTIONS_BUTTON;
                    return;
                }
                // Any other ordinal leaves the panels as they are, so only the activation changes
                // above take effect.
                if (ordinal != 1) {
                    return;
                }
                DrawingView currentDrawingView = this$0.getCurrentDrawingView();
                if (currentDrawingView != null) {
                    currentDrawingView.i = false;
                }
                binding.layoutOptionColorBucket.setVisibility(8);
                binding.buttonBrush.setVisibility(0);
                binding.buttonEraser.setVisibility(0);
                binding.buttonAddShape.setVisibility(0);
                binding.buttonAddText.setVisibility(0);
                this$0.colorBucketState = ColorBucketState.SHOW_OPTIONS_BUTTON;
                return;
            }
            case 19: {
                dd.g_2.o(this$0, "this$0");
                // A new sheet is shown on each click, and each click also builds a new observer
                // and passes it to selectedColor with the view lifecycle owner.
                new ColorPickerSheet().show(this$0.getChildFragmentManager(), (String) null);
                androidx.lifecycle.b0_2 selectedColor = ((DetailStore) this$0.textViewModel.getValue()).selectedColor;
                LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                selectedColor.e(viewLifecycleOwner, new LambdaObserver(13, new CreateAnimationCallbacks(this$0, 3)));
                return;
            }
            case 20: {
                dd.g_2.o(this$0, "this$0");
                // Ordinal 0 shows the edit tools and ordinal 1 the preview panels; any other value
                // changes nothing but the activation below.
                int ordinal = this$0.addShapeState.ordinal();
                if (ordinal == 0) {
                    this$0.showEditTools();
                    this$0.addShapeState = AddShapeState.HIDE_OPTIONS_BUTTON;
                } else if (ordinal == 1) {
                    this$0.showPreviewPanels();
                    this$0.addShapeState = AddShapeState.SHOW_OPTIONS_BUTTON;
                }
                r2.a_2 viewBinding = this$0.binding;
                dd.g_2.l(viewBinding);
                CreateAnimationBinding binding = (CreateAnimationBinding) viewBinding;
                binding.buttonAddShape.setActivated(true);
                binding.buttonBrush.setActivated(false);
                binding.buttonEraser.setActivated(false);
                binding.buttonFillColor.setActivated(false);
                binding.buttonAddText.setActivated(false);
                return;
            }
            default:
                // Reached for any code above 20 or below 0; the preview is saved first and the
                // preview panels are shown after.
                dd.g_2.o(this$0, "this$0");
                this$0.saveAnimationPreview();
                this$0.showPreviewPanels();
                return;
        }
    }
}
