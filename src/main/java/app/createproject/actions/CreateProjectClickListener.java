/*
 * Handles every click on the create-project drawing screen, with one listener instance per button
 * and actionId choosing a branch of a single switch. Each branch works directly on the fragment's
 * shared state: the current tool, the frame list adapter, the current frame index, the drawing
 * views inside layoutDraw and the preview view. Most branches end by stopping the preview
 * animation and hiding the frame options. Bottom sheets and dialogs are created with callbacks
 * back into the fragment, and most are first looked up by tag so a repeated tap does not add a
 * second copy. Preview playback and export run as coroutines launched from here.
 */
package app.createproject.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.ads.util.AppUtils;
import app.animation.drawing.GuideVideoDialog;
import app.di.ExceptionLogger;
import app.drawing.sheets.BackgroundSheet;
import app.drawing.sheets.BrushSheet;
import app.drawing.sheets.BucketSheet;
import app.drawing.sheets.EraserSheet;
import app.drawing.sheets.RatioBottomSheet;
import app.drawing.sheets.ShapeBottomSheet;
import app.drawing.sheets.StickerBottomSheet;
import app.drawing.sheets.TextStickerBottomSheet;
import app.ui.adapter.FrameHolderClickListener;

import com.evnelia.drawing.animation.MainApplication;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.raed.drawingview.BrushSettings;
import com.raed.drawingview.DrawingView;

import databinding.CreateProjectBinding;

import factory.FpsDialogFactory;

import model.AnimationMode;
import model.DrawTool;
import model.FrameItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ui.dialog.DeleteFrameDialog;
import ui.dialog.ImportVideoDialog;

public final class CreateProjectClickListener implements View.OnClickListener {
    public final int actionId; // selects which create-project action a click performs
    /**
     * Every branch reads and changes this fragment's fields directly, and the view binding is
     * fetched through getBinding on each click rather than stored here.
     */
    public final CreateProjectFragment fragment;

    public CreateProjectClickListener(CreateProjectFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 19 each have their own case; any other value, 20 or otherwise, falls through to
        // the default branch that opens the FPS dialog.
        switch (actionId) {
            case 0:
                // Back handling runs first, then the preview is stopped and the frame options
                // hidden, as in most other actions.
                fragment.handleBackPressed();
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            case 1:
                AppUtils.logEventWithDefaults(fragment, "draw_click_extend", null, 6);
                // This action only logs and shows the unavailable-feature toast; it neither stops
                // the preview nor hides the frame options.
                AppUtils.showFeatureUnavailableToast(fragment);
                break;
            case 2: {
                AppUtils.logEventWithDefaults(fragment, "create_draw_click_brush", null, 6);
                // A tap while another tool is active only calls resetToolSettings; the brush
                // settings sheet opens only on a tap made while brush is already the current tool.
                if (fragment.currentTool == DrawTool.BRUSH) {
                    BrushSheet sheet = (BrushSheet) fragment.getChildFragmentManager().findFragmentByTag("brush_bottom_sheet_tag");
                    // The tag lookup stops a repeated tap from stacking a second brush sheet over
                    // one already showing.
                    if (sheet == null) {
                        FrameHolderClickListener onBrushChanged = new FrameHolderClickListener(fragment, 1);
                        BrushSheet brushSheet = new BrushSheet();
                        brushSheet.onChange = onBrushChanged;
                        // The sheet starts from the fragment's current brush config and color, and
                        // reports changes through onBrushChanged.
                        brushSheet.selectedBrush = fragment.brushConfig;
                        brushSheet.selectedColor = fragment.brushColor;
                        brushSheet.show(fragment.getChildFragmentManager(), "brush_bottom_sheet_tag");
                    }
                } else {
                    fragment.resetToolSettings();
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            }
            case 3: {
                AppUtils.logEventWithDefaults(fragment, "create_draw_click_eraser", null, 6);
                // Same two-step pattern as the brush: the first tap selects the eraser, and a
                // later tap while it is selected opens its settings sheet.
                if (fragment.currentTool == DrawTool.ERASER) {
                    EraserSheet sheet = (EraserSheet) fragment.getChildFragmentManager().findFragmentByTag("eraser_bottom_sheet_tag");
                    if (sheet == null) {
                        CreateProjectCallback onEraserChanged = new CreateProjectCallback(fragment, 14);
                        EraserSheet eraserSheet = new EraserSheet();
                        eraserSheet.selectedBrush = fragment.eraserConfig;
                        eraserSheet.onChange = onEraserChanged;
                        eraserSheet.show(fragment.getChildFragmentManager(), "eraser_bottom_sheet_tag");
                    }
                } else {
                    // Switching to the eraser updates every DrawingView child of layoutDraw, not
                    // only the current one. Each gets the eraser brush type, a size taken from
                    // eraserConfig.opacity, and flood fill turned off.
                    fragment.currentTool = DrawTool.ERASER;
                    fragment.updateToolButtons();
                    Iterator children = androidx.core.view.ViewGroupKt.getChildren(CreateProjectFragment.getBinding(fragment).layoutDraw).iterator();
                    while (children.hasNext()) {
                        View child = (View) children.next();
                        if (child instanceof DrawingView) {
                            DrawingView drawingView = (DrawingView) child;
                            BrushSettings brushSettings = drawingView.getBrushSettings();
                            brushSettings.selectBrush(fragment.eraserConfig.type);
                            brushSettings.setBrushSize(fragment.eraserConfig.opacity);
                            drawingView.setFloodFillMode(false);
                        }
                    }
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            }
            case 4: {
                AppUtils.logEventWithDefaults(fragment, "draw_click_redo", null, 6);
                DrawingView drawingView = fragment.currentDrawingView;
                // Redo runs only when there is a current drawing view with something to redo.
                // Otherwise the click does nothing at all, not even stopping the preview.
                if (drawingView != null && !drawingView.isRedoStackEmpty()) {
                    DrawingView current = fragment.currentDrawingView;
                    if (current != null) {
                        current.redo();
                    }

                    // The undo and redo buttons are refreshed after the redo so they match the
                    // changed stacks.
                    fragment.updateUndoRedoButtons();
                    fragment.stopPreviewAnimation();
                    fragment.setFrameOptionsVisible(false);
                }
                break;
            }
            case 5: {
                AppUtils.logEventWithDefaults(fragment, "draw_click_undo", null, 6);
                DrawingView drawingView = fragment.currentDrawingView;
                // Mirrors redo: a missing view or an empty undo stack makes the click a no-op.
                if (drawingView != null && !drawingView.isUndoStackEmpty()) {
                    DrawingView current = fragment.currentDrawingView;
                    if (current != null) {
                        current.undo();
                    }

                    fragment.updateUndoRedoButtons();
                    fragment.stopPreviewAnimation();
                    fragment.setFrameOptionsVisible(false);
                }
                break;
            }
            case 6: {
                // The preview stops before the guide dialog opens, and the tag check keeps the
                // dialog from being shown twice.
                fragment.stopPreviewAnimation();
                AppUtils.logEventWithDefaults(fragment, "draw_click_guide_video", null, 6);
                GuideVideoDialog dialog = (GuideVideoDialog) fragment.
                        getChildFragmentManager().
                        findFragmentByTag("guild_draw_dialog_tag");
                if (dialog == null) new GuideVideoDialog().show(fragment.getChildFragmentManager(), "guild_draw_dialog_tag");
                fragment.setFrameOptionsVisible(false);
                break;
            }
            case 7: {
                // Without previewReady there is nothing to play, so a short toast is shown on the
                // application context and the frame options are left as they are.
                if (!fragment.previewReady) {
                    MainApplication context = MainApplication.instance;
                    Intrinsics.checkNotNull(context);
                    Toast.makeText(context, (CharSequence) (fragment.getString(R.string.you_havent_drawn_any_frame_text)), 0).show();
                } else {
                    CreateProjectBinding binding = CreateProjectFragment.getBinding(fragment);
                    kotlinx.coroutines.Job previewJob = binding.animationViewPreview.job;
                    // An active preview job means playback is running, so this click pauses it:
                    // the preview is hidden and stopped, and the play icon is shown. A null or
                    // finished job counts as stopped.
                    if (previewJob != null ? previewJob.isActive() : false) {
                        binding.animationViewPreview.setVisibility(View.INVISIBLE);
                        binding.animationViewPreview.stopAnimation();
                        binding.playButton.setImageResource(R.drawable.ic_play);
                    } else {
                        binding.animationViewPreview.setVisibility(View.VISIBLE);
                        binding.playButton.setImageResource(R.drawable.ic_pause);
                        // Playback starts by launching CollectFramesCoroutine on a newly created
                        // main-dispatcher scope, after the preview is made visible and the pause
                        // icon is set.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CollectFramesCoroutine(fragment).run(continuation));
                    }
                    fragment.setFrameOptionsVisible(false);
                }
                break;
            }
            case 8: {
                AppUtils.logEventWithDefaults(fragment, "create_draw_click_export", null, 6);
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                // The preview is stopped and the frame options hidden before this check, so both
                // happen even when only the toast appears.
                if (!fragment.previewReady) {
                    MainApplication context = MainApplication.instance;
                    Intrinsics.checkNotNull(context);
                    Toast.makeText(context, (CharSequence) (fragment.getString(R.string.you_havent_drawn_any_frame_text)), 0).show();
                } else if (fragment.isInitialized) {
                    fragment.isInitialized = false;
                    try {
                        AppUtils.logEventWithDefaults(fragment, "exporting_animation_show", null, 6);
                        View loadingView = CreateProjectFragment.getBinding(fragment).loadingView;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                        loadingView.setVisibility(View.VISIBLE);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        ExceptionLogger previewErrorHandler = new ExceptionLogger(7);
                        dispatcher.getClass();
                        // Two coroutines start on the default dispatcher, each with its own
                        // ExceptionLogger in its context: PreviewCyclerCoroutine, whose job is
                        // kept in projectLoadJob, and GifExportCoroutine. launch returns without
                        // running either body here, so exceptions thrown inside them never reach
                        // the catch below.
                        fragment.projectLoadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(previewErrorHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreviewCyclerCoroutine(fragment).run(continuation));
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(new ExceptionLogger(6))), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GifExportCoroutine(fragment).run(continuation));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            }
            case 9: {
                AppUtils.logEventWithDefaults(fragment, "draw_click_add_frame", null, 6);
                // A sticker frame is inserted at the end of layoutDraw, using its child count
                // taken before the list entry for the new frame is added.
                fragment.insertStickerFrame(CreateProjectFragment.getBinding(fragment).layoutDraw.getChildCount());
                ArrayList frames = new ArrayList();
                List currentList = fragment.getFrameAdapter().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterable currentItems = (Iterable) currentList;
                // Existing items are copied into a new list instead of the adapter's current list
                // being changed in place, so submitList receives a different list instance.
                Collection copies = (Collection) (new ArrayList(currentList.size()));
                for (FrameItem item : (Iterable<FrameItem>) currentItems) {
                    Intrinsics.checkNotNull(item);
                    copies.add(FrameItem.copy$default(item, 0, (Bitmap) null, false, (String) null, 11));
                }
                frames.addAll(copies);
                // Both branches yield the list size, so the new frame's index equals the old frame
                // count. With 3 frames it gets index 3, and currentFrameIndex becomes 4 - 1 = 3.
                int newIndex = frames.isEmpty() ^ true ? frames.size() : 0;
                String frameId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(frameId, "toString(...)");
                // The new frame starts with no bitmap and a fresh random id.
                frames.add(new FrameItem(newIndex, (Bitmap) null, true, frameId));
                fragment.getFrameAdapter().submitList((List) frames);
                fragment.currentFrameIndex = frames.size() - 1;
                // The newly added last frame becomes the selected item.
                fragment.itemTouchHelper.selectItem(fragment.currentFrameIndex);
                break;
            }
            case 10:
                // The sticker sheet opens only if none is showing, and onStickerSelected is set as
                // its cancelCallback. The preview stop and the hiding of options happen either
                // way.
                if ((fragment.getChildFragmentManager().findFragmentByTag("sticker_bottom_sheet_tag")) == null) {
                    CreateProjectAction2 onStickerSelected = new CreateProjectAction2(fragment, 9);
                    StickerBottomSheet stickerSheet = new StickerBottomSheet();
                    stickerSheet.cancelCallback = (kotlin.jvm.functions.Function0) onStickerSelected;
                    stickerSheet.tool = AnimationMode.CREATE_PROJECT;
                    stickerSheet.show(fragment.getChildFragmentManager(), "sticker_bottom_sheet_tag");
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
            break;
            case 11: {
                // Deleting goes through a confirmation dialog, and the removal itself is left to
                // onConfirm. The dialog is shown with no tag, so there is no duplicate check, and
                // the preview is not stopped.
                AppUtils.logEventWithDefaults(fragment, "draw_click_delete_frame", null, 6);
                CreateProjectAction2 onConfirm = new CreateProjectAction2(fragment, 4);
                DeleteFrameDialog deleteDialog = new DeleteFrameDialog();
                deleteDialog.onConfirm = onConfirm;
                deleteDialog.show(fragment.getChildFragmentManager(), (String) null);
                break;
            }
            case 12: {
                AppUtils.logEventWithDefaults(fragment, "draw_click_duplicate_frame", null, 6);
                // The copy is placed one position after the current frame.
                int insertIndex = fragment.currentFrameIndex + 1;
                // The copy shows the current frame's picture: drawing, stickers and background.
                List<Bitmap> pictures = fragment.collectFrameBitmaps();
                // If currentFrameIndex has no matching picture, for example index 3 when only 3
                // pictures were collected, the copy gets a null bitmap.
                Bitmap duplicated = fragment.currentFrameIndex < pictures.size() ? pictures.get(fragment.currentFrameIndex) : null;
                ArrayList frames = new ArrayList();
                List currentList = fragment.getFrameAdapter().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterable currentItems = (Iterable) currentList;
                Collection copies = (Collection) (new ArrayList(currentList.size()));
                for (FrameItem item : (Iterable<FrameItem>) currentItems) {
                    Intrinsics.checkNotNull(item);
                    copies.add(FrameItem.copy$default(item, 0, (Bitmap) null, false, (String) null, 11));
                }
                frames.addAll(copies);
                String frameId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(frameId, "toString(...)");
                // The copy goes right after the current one: current 1 of 4 frames puts it at
                // 2 and shifts the rest.
                frames.add(insertIndex, new FrameItem(insertIndex, duplicated, true, frameId));

                // renumber every frame by its new position
                ArrayList reindexed = new ArrayList(frames.size());
                // With frames 0, 1, 2, 3 and current frame 1, the copy sits at position 2 with
                // index 2. The old frames 2 and 3 move to positions 3 and 4 and are relabeled 3
                // and 4 here.
                int index = 0;
                for (Object frame : frames) {
                    reindexed.add(FrameItem.copy$default((FrameItem) frame, index, (Bitmap) null, false, (String) null, 14));
                    index++;
                }
                List renumbered = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) reindexed);

                // The renumbered list replaces the adapter's list, and the copy becomes the
                // current, selected frame.
                fragment.getFrameAdapter().submitList(renumbered);
                fragment.currentFrameIndex = insertIndex;
                fragment.itemTouchHelper.selectItem(insertIndex);
                // Stickers for the copy are added at twice its index, together with the duplicated
                // picture: a copy at index 2 passes 4.
                fragment.appendStickers(fragment.currentFrameIndex * 2, duplicated);
                fragment.setFrameOptionsVisible(false);
                break;
            }
            case 13:
                // The picker opens directly when storage permission is held; otherwise the gallery
                // permission request is made with CreateProjectAction(fragment, 2) as its
                // callback.
                if (AppUtils.hasStoragePermission()) {
                    fragment.showImagePicker();
                } else {
                    AppUtils.requestGalleryPermission(fragment, new CreateProjectAction(fragment, 2));
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            case 14: {
                Context activity = fragment.getActivity();
                // With no activity attached, nothing is shown, but the frame options are still
                // hidden.
                if (activity != null) {
                    SharedPreferences preferences = activity.getSharedPreferences("SHARE_PREF", 0);
                    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                    // The import explainer appears only on first use. The flag defaults to true,
                    // the dialog is shown, and the flag is then written false with apply, which
                    // saves it asynchronously. That first path does not request permission itself;
                    // later taps go straight to requestVideoPermission.
                    if (preferences.getBoolean("KEY_IS_FIRST_TIME_IMPORT_VIDEO", true)) {
                        CreateProjectAction2 onContinue = new CreateProjectAction2(fragment, 6);
                        ImportVideoDialog importDialog = new ImportVideoDialog();
                        importDialog.onContinue = onContinue;
                        importDialog.show(fragment.getChildFragmentManager(), (String) null);
                        SharedPreferences editablePreferences = activity.getSharedPreferences("SHARE_PREF", 0);
                        Intrinsics.checkNotNullExpressionValue(editablePreferences, "getSharedPreferences(...)");
                        editablePreferences.edit().putBoolean("KEY_IS_FIRST_TIME_IMPORT_VIDEO", false).apply();
                    } else {
                        fragment.requestVideoPermission();
                    }
                }
                fragment.setFrameOptionsVisible(false);
                break;
            }
            case 15:
                // The text-sticker sheet is shown only if its tag is absent, with onTextSticker as
                // its cancelCallback, in create-project edit mode.
                if ((fragment.getChildFragmentManager().findFragmentByTag("text_sticker_bottom_sheet")) == null) {
                    FragmentActionReference onTextSticker = new FragmentActionReference(fragment, 4);
                    TextStickerBottomSheet textStickerSheet = new TextStickerBottomSheet();
                    textStickerSheet.cancelCallback = onTextSticker;
                    textStickerSheet.editMode = AnimationMode.CREATE_PROJECT;
                    textStickerSheet.show(fragment.getChildFragmentManager(), "text_sticker_bottom_sheet");
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            case 16:
                // The shape sheet follows the sticker pattern: a tag check, onShapeSelected as its
                // cancelCallback, and create-project mode.
                if ((fragment.getChildFragmentManager().findFragmentByTag("shape_bottom_sheet_tag")) == null) {
                    CreateProjectAction2 onShapeSelected = new CreateProjectAction2(fragment, 8);
                    ShapeBottomSheet shapeSheet = new ShapeBottomSheet();
                    shapeSheet.cancelCallback = (kotlin.jvm.functions.Function0) onShapeSelected;
                    shapeSheet.tool = AnimationMode.CREATE_PROJECT;
                    shapeSheet.show(fragment.getChildFragmentManager(), "shape_bottom_sheet_tag");
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            case 17:
                // The ratio sheet gets separate callbacks for choosing a ratio and for cancelling.
                if ((fragment.getChildFragmentManager().findFragmentByTag("ratio_bottom_sheet")) == null) {
                    FragmentActionReference onRatioSelected = new FragmentActionReference(fragment, 2);
                    FragmentActionReference onCancel = new FragmentActionReference(fragment, 3);
                    RatioBottomSheet ratioSheet = new RatioBottomSheet();
                    ratioSheet.ratioCallback = onRatioSelected;
                    ratioSheet.cancelCallback = onCancel;
                    ratioSheet.tool = AnimationMode.CREATE_PROJECT;
                    ratioSheet.show(fragment.getChildFragmentManager(), "ratio_bottom_sheet");
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            case 18:
                // The background sheet reports back only through its dismissCallback.
                if ((fragment.getChildFragmentManager().findFragmentByTag("background_bottom_sheet")) == null) {
                    FragmentActionReference onBackgroundSelected = new FragmentActionReference(fragment, 0);
                    BackgroundSheet backgroundSheet = new BackgroundSheet();
                    backgroundSheet.dismissCallback = onBackgroundSelected;
                    backgroundSheet.mode = AnimationMode.CREATE_PROJECT;
                    backgroundSheet.show(fragment.getChildFragmentManager(), "background_bottom_sheet");
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            case 19: {
                AppUtils.logEventWithDefaults(fragment, "draw_click_bucket", null, 6);
                // The bucket follows the brush and eraser pattern: the first tap selects it, and a
                // tap while it is selected opens the bucket sheet.
                if (fragment.currentTool == DrawTool.BUCKET) {
                    BucketSheet sheet = (BucketSheet)fragment.getChildFragmentManager().findFragmentByTag("bucket_bottom_sheet_tag");
                    if (sheet == null) {
                        CreateProjectCallback onChange = new CreateProjectCallback(fragment, 13);
                        sheet = new BucketSheet();
                        sheet.onChange = onChange;
                        sheet.show(fragment
                                .getChildFragmentManager(), "bucket_bottom_sheet_tag");
                    }
                } else {
                    // Selecting the bucket turns on flood fill with bucketColor.color in every
                    // DrawingView of layoutDraw. Unlike the eraser branch, their brush type and
                    // size are left unchanged.
                    fragment.currentTool = DrawTool.BUCKET;
                    fragment.updateToolButtons();
                    Iterator children = androidx.core.view.ViewGroupKt.getChildren(CreateProjectFragment.getBinding(fragment).layoutDraw).iterator();
                    while(children.hasNext()) {
                        View child = (View)children.next();
                        if (child instanceof DrawingView) {
                            DrawingView drawingView = (DrawingView)child;
                            drawingView.setFloodFillMode(true);
                            drawingView.setcolorForFF(fragment.bucketColor.color);
                        }
                    }
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            }
            default: {
                AppUtils.logEventWithDefaults(fragment, "draw_click_speed_animation", null, 6);
                // The FPS dialog opens only when none with its tag is showing, and it starts from
                // the preview's current fps.
                if (!(fragment.getChildFragmentManager().findFragmentByTag("fps_dialog_atg") != null)) {
                    int fps = CreateProjectFragment.getBinding(fragment).animationViewPreview.getFps();
                    List< FrameItem > currentList = fragment.getFrameAdapter().getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    Iterable currentItems = (Iterable)currentList;
                    // Frames without a bitmap get blankFrameBitmap's value, so there is one
                    // bitmap per frame: 5 frames with 2 blank still give 5.
                    List bitmaps = new ArrayList(currentList.size());
                    for (Object item : currentItems) {
                        FrameItem frame = (FrameItem)item;
                        Bitmap bitmap = frame.bitmap;
                        if (bitmap == null) {
                            bitmap = (Bitmap)fragment.blankFrameBitmap.getValue();
                        }
                        bitmaps.add(bitmap);
                    }
                    // The dialog gets an empty first list, one bitmap per frame and
                    // CreateProjectCallback(fragment, 15) as its callback.
                    FpsDialogFactory.create(kotlin.collections.CollectionsKt.emptyList(), fps, AnimationMode.CREATE_PROJECT, bitmaps, new CreateProjectCallback(fragment, 15))
                            .show(fragment.getChildFragmentManager(), "fps_dialog_atg");
                }
                fragment.stopPreviewAnimation();
                fragment.setFrameOptionsVisible(false);
                break;
            }
        }
    }
}
