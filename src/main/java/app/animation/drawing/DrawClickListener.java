/*
 * Handles every click on the drawing screen for one DrawFragment; the int id given at construction
 * picks the button's behavior in a single switch. The branches read and change the fragment's
 * state: currentTool, drawingView, isLoading, isFreshStart, and the stroke, fill and bucket
 * settings. They open bottom sheets and dialogs through the fragment's child fragment manager and
 * log analytics events. Each sheet or dialog is first looked up by its tag, so repeated taps do
 * not stack copies. Most branches call stopPreview, and two branches pass follow-up work to
 * DrawActionRunnable, with ids 2 and 1.
 */
package app.animation.drawing;

import com.evnelia.drawing.animation.MainApplication;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import java.util.ArrayList;

/**
 * Click handler shared by the drawing screen's buttons; the class id picks the button.
 */
public final class DrawClickListener implements android.view.View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. Ids 0 to 15 have their own cases, and any other value
     * reaches the default branch.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * The fragment every branch acts on. It is set once in the constructor and never reassigned.
     */
    public final /* synthetic */ DrawFragment f$0;

    public /* synthetic */ DrawClickListener(DrawFragment drawFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = drawFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.$r8$classId;
        final DrawFragment drawFragment = this.f$0;
        switch (i) {
            case 0:
                int i2 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // These are the same steps as DrawActionRunnable id 0: log the exit tap, show the
                // rewarded ad with the exit step (id 2) as its runnable, then stop the preview
                // directly.
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_exit", null, 6);
                app.ads.util.AppUtils.showRewardedAd(drawFragment, "full_back", new DrawActionRunnable(drawFragment, 2));
                drawFragment.stopPreview();
                return;
            case 1:
                int i3 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // A tap on the brush while it is already the active tool opens its settings sheet.
                // A tap from any other tool goes through resetDrawingViews instead; this branch
                // never assigns currentTool itself.
                if (drawFragment.currentTool == model.DrawTool.BRUSH) {
                    app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_brush_second", null, 6);
                    // The tag lookup keeps a single brush sheet. If one is already attached, a
                    // repeat tap only stops the preview.
                    if (((app.drawing.sheets.BrushSheet) drawFragment.getChildFragmentManager().findFragmentByTag("brush_bottom_sheet_tag")) == null) {
                        int i4 = app.drawing.sheets.BrushSheet.$stable;
                        items.BrushConfig brushConfig = drawFragment.strokeSettings;
                        items.ColorItem colorItem = drawFragment.brushColor;
                        // The sheet receives the fragment's own strokeSettings and brushColor
                        // objects under the names brushType and colorState.
                        BrushCallback brushCallback = new BrushCallback(drawFragment, 1);
                        // checkNotNullParameter throws NullPointerException if either setting is
                        // null, so the sheet is never shown without both.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brushConfig, "brushType");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorItem, "colorState");
                        app.drawing.sheets.BrushSheet brushSheet = new app.drawing.sheets.BrushSheet();
                        // The sheet holds the fragment's own setting objects rather than copies
                        // made here, plus BrushCallback id 1 as its change callback.
                        brushSheet.onChange = brushCallback;
                        brushSheet.selectedBrush = brushConfig;
                        brushSheet.selectedColor = colorItem;
                        brushSheet.show(drawFragment.getChildFragmentManager(), "brush_bottom_sheet_tag");
                    }
                } else {
                    app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_brush", null, 6);
                    drawFragment.resetDrawingViews();
                }
                drawFragment.stopPreview();
                return;
            case 2:
                int i5 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // A second tap on the active eraser opens the eraser sheet. It is given
                // fillSettings as the selected eraser and DrawObserver id 11 as its change
                // callback.
                if (drawFragment.currentTool == model.DrawTool.ERASER) {
                    app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_eraser_second", null, 6);
                    if (((app.drawing.sheets.EraserSheet) drawFragment.getChildFragmentManager().findFragmentByTag("eraser_bottom_sheet_tag")) == null) {
                        int i6 = app.drawing.sheets.EraserSheet.$stable;
                        items.BrushConfig brushConfig2 = drawFragment.fillSettings;
                        DrawObserver drawObserver = new DrawObserver(drawFragment, 11);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brushConfig2, "selectedEraserType");
                        app.drawing.sheets.EraserSheet eraserSheet = new app.drawing.sheets.EraserSheet();
                        eraserSheet.selectedBrush = brushConfig2;
                        eraserSheet.onChange = drawObserver;
                        eraserSheet.show(drawFragment.getChildFragmentManager(), "eraser_bottom_sheet_tag");
                    }
                } else {
                    app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_eraser", null, 6);
                    // The tool and the tool buttons are updated before the canvases are touched.
                    // The button state changes even when layoutDraw holds no DrawingView children.
                    drawFragment.currentTool = model.DrawTool.ERASER;
                    drawFragment.updateToolButtons();
                    androidx.viewbinding.ViewBinding viewBinding = drawFragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                    android.widget.FrameLayout frameLayout = ((databinding.DrawFragmentBinding) viewBinding).layoutDraw;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "layoutDraw");
                    // Every DrawingView child of layoutDraw is set up, not only the fragment's
                    // drawingView field; other child views are skipped.
                    for (java.util.Iterator iterator = androidx.core.view.ViewGroupKt.getChildren(frameLayout).iterator(); iterator.hasNext(); ) {
                        android.view.View view2 = (android.view.View) iterator.next();
                        if (view2 instanceof com.raed.drawingview.DrawingView) {
                            com.raed.drawingview.DrawingView drawingView = (com.raed.drawingview.DrawingView) view2;
                            com.raed.drawingview.BrushSettings brushSettings = drawingView.getBrushSettings();
                            // The brush comes from fillSettings.type and the size from
                            // fillSettings.opacity. Flood fill mode is switched off, which undoes
                            // what the bucket branch turns on.
                            brushSettings.selectBrush(drawFragment.fillSettings.type);
                            brushSettings.setBrushSize(drawFragment.fillSettings.opacity);
                            drawingView.setFloodFillMode(false);
                        }
                    }
                }
                drawFragment.stopPreview();
                return;
            case 3:
                int i7 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_redo", null, 6);
                com.raed.drawingview.DrawingView drawingView2 = drawFragment.drawingView;
                // Redo runs only when a view exists and its redo stack has entries. Otherwise only
                // the tap is logged, and stopPreview is not called either.
                if (drawingView2 != null && !drawingView2.isRedoStackEmpty()) {
                    try {
                        // drawingView is read again inside the try block. Any exception from redo
                        // or from the button refresh is printed and reported with an error toast,
                        // so the click does not propagate it.
                        com.raed.drawingview.DrawingView drawingView3 = drawFragment.drawingView;
                        if (drawingView3 != null) {
                            drawingView3.redo();
                        }
                        // The undo and redo buttons are refreshed after each redo, since the redo
                        // moves an entry between the stacks those buttons depend on.
                        drawFragment.updateUndoRedoButtons();
                    } catch (Exception e) {
                        e.printStackTrace();
                        app.ads.util.AppUtils.showErrorToast(drawFragment);
                    }
                    drawFragment.stopPreview();
                }
                return;
            case 4:
                int i8 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_undo", null, 6);
                com.raed.drawingview.DrawingView drawingView4 = drawFragment.drawingView;
                // Undo mirrors redo. It is skipped when the view is missing or the undo stack is
                // empty, and failures are caught and shown as an error toast.
                if (drawingView4 != null && !drawingView4.isUndoStackEmpty()) {
                    try {
                        com.raed.drawingview.DrawingView drawingView5 = drawFragment.drawingView;
                        if (drawingView5 != null) {
                            drawingView5.undo();
                        }
                        drawFragment.updateUndoRedoButtons();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        app.ads.util.AppUtils.showErrorToast(drawFragment);
                    }
                    drawFragment.stopPreview();
                }
                return;
            case 5:
                int i9 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // The preview is stopped before the guide video dialog opens. The tag check (using
                // the tag exactly as written) prevents a second dialog on repeated taps.
                drawFragment.stopPreview();
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_guide_video", null, 6);
                if (((GuideVideoDialog) drawFragment.getChildFragmentManager().findFragmentByTag("guild_draw_dialog_tag")) == null) {
                    new GuideVideoDialog().show(drawFragment.getChildFragmentManager(), "guild_draw_dialog_tag");
                }
                return;
            case 6:
                int i10 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_preview", null, 6);
                // When isLoading is false, the preview is refused with a short toast (length 0 is
                // LENGTH_SHORT). Only when isLoading is true can the preview be toggled.
                if (!drawFragment.isLoading) {
                    MainApplication applicationContext = MainApplication.instance;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(applicationContext);
                    android.widget.Toast.makeText(applicationContext, drawFragment.getString(R.string.you_havent_drawn_any_frame_text), 0).show();
                } else {
                    androidx.viewbinding.ViewBinding viewBinding2 = drawFragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
                    kotlinx.coroutines.Job coroutineJob = ((databinding.DrawFragmentBinding) viewBinding2).animationViewPreview.job;
                    // An active coroutine job on the preview view means playback is running, so
                    // this tap closes it: hide the view (4 is INVISIBLE), stop it and show the
                    // play icon. A null or finished job takes the else branch and opens the
                    // preview.
                    if (coroutineJob != null ? coroutineJob.isActive() : false) {
                        app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_close_preview", null, 6);
                        androidx.viewbinding.ViewBinding viewBinding3 = drawFragment.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
                        android.view.View view3 = ((databinding.DrawFragmentBinding) viewBinding3).animationViewPreview;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "animationViewPreview");
                        view3.setVisibility(4);
                        androidx.viewbinding.ViewBinding viewBinding4 = drawFragment.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding4);
                        ((databinding.DrawFragmentBinding) viewBinding4).animationViewPreview.stop();
                        androidx.viewbinding.ViewBinding viewBinding5 = drawFragment.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding5);
                        ((databinding.DrawFragmentBinding) viewBinding5).playPauseButton.setImageResource(R.drawable.ic_play);
                    } else {
                        androidx.viewbinding.ViewBinding viewBinding6 = drawFragment.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding6);
                        android.view.View view4 = ((databinding.DrawFragmentBinding) viewBinding6).animationViewPreview;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "animationViewPreview");
                        // Opening makes the view visible (0 is VISIBLE) and shows the pause icon
                        // before launchPreview starts playback.
                        view4.setVisibility(0);
                        androidx.viewbinding.ViewBinding viewBinding7 = drawFragment.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding7);
                        ((databinding.DrawFragmentBinding) viewBinding7).playPauseButton.setImageResource(R.drawable.ic_pause);
                        DrawFragment.launchPreview(drawFragment);
                    }
                }
                return;
            case 7:
                int i11 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // Export stops the preview and logs its event before any check, so the event is
                // sent even when the export is then refused.
                drawFragment.stopPreview();
                kotlin.Pair[] pairArr = new kotlin.Pair[3];
                String title = drawFragment.getAnimationPack().getTitle();
                pairArr[0] = new kotlin.Pair("animation", title);
                boolean[] zArr = drawFragment.getFirstTimeFlags();
                ArrayList arrayList = new ArrayList();
                // "drawn frames" is the number of false entries in getFirstTimeFlags. For flags
                // {true, false, false} it reports "2". The title, the count and the fps all go
                // into a three-entry map as strings.
                for (boolean z : zArr) {
                    if (!z) {
                        arrayList.add(Boolean.valueOf(z));
                    }
                }
                pairArr[1] = new kotlin.Pair("drawn frames", String.valueOf(arrayList.size()));
                pairArr[2] = new kotlin.Pair("fps", String.valueOf(drawFragment.getCurrentFps()));
                app.ads.util.AppUtils.logEvent(drawFragment, "draw_click_export", kotlin.collections.MapsKt.hashMapOf(pairArr), true);
                // Export needs isLoading to be true. isFreshStart then works as a one-shot guard:
                // it is cleared before any work starts, so a second tap cannot launch another
                // export.
                if (!drawFragment.isLoading) {
                    MainApplication applicationContext2 = MainApplication.instance;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(applicationContext2);
                    android.widget.Toast.makeText(applicationContext2, drawFragment.getString(R.string.you_havent_drawn_any_frame_text), 0).show();
                } else if (drawFragment.isFreshStart) {
                    drawFragment.isFreshStart = false;
                    try {
                        app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "exporting_animation_show", null, 6);
                        androidx.viewbinding.ViewBinding viewBinding8 = drawFragment.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding8);
                        android.view.View view5 = ((databinding.DrawFragmentBinding) viewBinding8).loadingView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "loadingView");
                        view5.setVisibility(0);
                        // The loading view is shown, the title cycler job is stored on the
                        // fragment through setJob, and launchExport follows. An exception in these
                        // steps is only printed, and isFreshStart stays false afterward.
                        drawFragment.setJob(DrawFragment.launchTitleCycler(drawFragment));
                        DrawFragment.launchExport(drawFragment);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
            case 8:
                int i12 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_sticker", null, 6);
                // The sticker, text, shape, ratio and background branches follow one pattern. Each
                // builds a sheet only if none with its tag is attached, gives it
                // AnimationMode.DRAW and its callbacks, then stops the preview whether or not a
                // sheet was shown.
                if (((app.drawing.sheets.StickerBottomSheet) drawFragment.getChildFragmentManager().findFragmentByTag("sticker_bottom_sheet_tag")) == null) {
                    int i13 = app.drawing.sheets.StickerBottomSheet.$stable;
                    // ShapeCallback id 7 becomes the sticker sheet's cancelCallback.
                    ShapeCallback shapeCallback = new ShapeCallback(drawFragment, 7);
                    model.AnimationMode animationMode = model.AnimationMode.DRAW;
                    app.drawing.sheets.StickerBottomSheet stickerBottomSheet = new app.drawing.sheets.StickerBottomSheet();
                    stickerBottomSheet.cancelCallback = shapeCallback;
                    stickerBottomSheet.tool = animationMode;
                    stickerBottomSheet.show(drawFragment.getChildFragmentManager(), "sticker_bottom_sheet_tag");
                }
                drawFragment.stopPreview();
                return;
            case 9:
                int i14 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_photo", null, 6);
                // With storage permission, the picker opens right away. Otherwise the permission
                // request gets DrawActionRunnable id 1, whose only step is showImagePicker.
                // stopPreview runs straight after in both cases.
                if (app.ads.util.AppUtils.hasStoragePermission()) {
                    drawFragment.showImagePicker();
                } else {
                    app.ads.util.AppUtils.requestGalleryPermission(drawFragment, new DrawActionRunnable(drawFragment, 1));
                }
                drawFragment.stopPreview();
                return;
            case 10:
                int i15 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_text", null, 6);
                if (((app.drawing.sheets.TextStickerBottomSheet) drawFragment.getChildFragmentManager().findFragmentByTag("text_sticker_bottom_sheet")) == null) {
                    int i16 = app.drawing.sheets.TextStickerBottomSheet.$stable;
                    // ImagePickListener id 4 is the text sheet's cancelCallback. Its tag has no
                    // "_tag" suffix, unlike the sticker and shape tags, so the exact string must
                    // match wherever this sheet is looked up.
                    ImagePickListener imagePickListener = new ImagePickListener(drawFragment, 4);
                    model.AnimationMode animationMode2 = model.AnimationMode.DRAW;
                    app.drawing.sheets.TextStickerBottomSheet textStickerBottomSheet = new app.drawing.sheets.TextStickerBottomSheet();
                    textStickerBottomSheet.cancelCallback = imagePickListener;
                    textStickerBottomSheet.editMode = animationMode2;
                    textStickerBottomSheet.show(drawFragment.getChildFragmentManager(), "text_sticker_bottom_sheet");
                }
                drawFragment.stopPreview();
                return;
            case 11:
                int i17 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_shape", null, 6);
                if (((app.drawing.sheets.ShapeBottomSheet) drawFragment.getChildFragmentManager().findFragmentByTag("shape_bottom_sheet_tag")) == null) {
                    int i18 = app.drawing.sheets.ShapeBottomSheet.$stable;
                    // ShapeCallback id 6 is the shape sheet's cancelCallback.
                    ShapeCallback shapeCallback2 = new ShapeCallback(drawFragment, 6);
                    model.AnimationMode animationMode3 = model.AnimationMode.DRAW;
                    app.drawing.sheets.ShapeBottomSheet shapeBottomSheet = new app.drawing.sheets.ShapeBottomSheet();
                    shapeBottomSheet.cancelCallback = shapeCallback2;
                    shapeBottomSheet.tool = animationMode3;
                    shapeBottomSheet.show(drawFragment.getChildFragmentManager(), "shape_bottom_sheet_tag");
                }
                drawFragment.stopPreview();
                return;
            case 12:
                int i19 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // This branch logs no click event. The ratio sheet gets two callbacks:
                // ImagePickListener id 2 as ratioCallback and id 3 as cancelCallback.
                if (((app.drawing.sheets.RatioBottomSheet) drawFragment.getChildFragmentManager().findFragmentByTag("ratio_bottom_sheet")) == null) {
                    int i20 = app.drawing.sheets.RatioBottomSheet.$stable;
                    ImagePickListener imagePickListener2 = new ImagePickListener(drawFragment, 2);
                    ImagePickListener imagePickListener3 = new ImagePickListener(drawFragment, 3);
                    model.AnimationMode animationMode4 = model.AnimationMode.DRAW;
                    app.drawing.sheets.RatioBottomSheet ratioBottomSheet = new app.drawing.sheets.RatioBottomSheet();
                    ratioBottomSheet.ratioCallback = imagePickListener2;
                    ratioBottomSheet.cancelCallback = imagePickListener3;
                    ratioBottomSheet.tool = animationMode4;
                    ratioBottomSheet.show(drawFragment.getChildFragmentManager(), "ratio_bottom_sheet");
                }
                drawFragment.stopPreview();
                return;
            case 13:
                int i21 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_background", null, 6);
                if (((app.drawing.sheets.BackgroundSheet) drawFragment.getChildFragmentManager().findFragmentByTag("background_bottom_sheet")) == null) {
                    int i22 = app.drawing.sheets.BackgroundSheet.$stable;
                    // ImagePickListener id 0 becomes the background sheet's dismissCallback, and
                    // the mode is passed as mode rather than tool.
                    ImagePickListener imagePickListener4 = new ImagePickListener(drawFragment, 0);
                    model.AnimationMode animationMode5 = model.AnimationMode.DRAW;
                    app.drawing.sheets.BackgroundSheet backgroundSheet = new app.drawing.sheets.BackgroundSheet();
                    backgroundSheet.dismissCallback = imagePickListener4;
                    backgroundSheet.mode = animationMode5;
                    backgroundSheet.show(drawFragment.getChildFragmentManager(), "background_bottom_sheet");
                }
                drawFragment.stopPreview();
                return;
            case 14:
                int i23 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // As with the eraser, a first tap switches currentTool, here to BUCKET, and sets
                // up every DrawingView in layoutDraw. A tap on the already active bucket opens its
                // sheet with DrawObserver id 10 as the change callback.
                if (drawFragment.currentTool == model.DrawTool.BUCKET) {
                    app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_bucket_second", null, 6);
                    if (((app.drawing.sheets.BucketSheet) drawFragment.getChildFragmentManager().findFragmentByTag("bucket_bottom_sheet_tag")) == null) {
                        DrawObserver drawObserver2 = new DrawObserver(drawFragment, 10);
                        app.drawing.sheets.BucketSheet bucketSheet = new app.drawing.sheets.BucketSheet();
                        bucketSheet.onChange = drawObserver2;
                        bucketSheet.show(drawFragment.getChildFragmentManager(), "bucket_bottom_sheet_tag");
                    }
                } else {
                    app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_bucket", null, 6);
                    drawFragment.currentTool = model.DrawTool.BUCKET;
                    drawFragment.updateToolButtons();
                    androidx.viewbinding.ViewBinding viewBinding9 = drawFragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding9);
                    android.widget.FrameLayout frameLayout2 = ((databinding.DrawFragmentBinding) viewBinding9).layoutDraw;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout2, "layoutDraw");
                    // Each DrawingView gets i set to true, the opposite of the eraser, and is
                    // given bucketColor's color through setcolorForFF.
                    for (java.util.Iterator iterator2 = androidx.core.view.ViewGroupKt.getChildren(frameLayout2).iterator(); iterator2.hasNext(); ) {
                        android.view.View view6 = (android.view.View) iterator2.next();
                        if (view6 instanceof com.raed.drawingview.DrawingView) {
                            com.raed.drawingview.DrawingView drawingView6 = (com.raed.drawingview.DrawingView) view6;
                            // The fill color is read from bucketColor at the moment of the switch.
                            // A later change to bucketColor reaches the views only through other
                            // code, such as the sheet's callback.
                            drawingView6.setFloodFillMode(true);
                            drawingView6.setcolorForFF(drawFragment.bucketColor.color);
                        }
                    }
                }
                drawFragment.stopPreview();
                return;
            case 15:
                int i24 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_speed_animation", null, 6);
                if (((ui.dialog.FpsDialog) drawFragment.getChildFragmentManager().findFragmentByTag("fps_dialog_atg")) == null) {
                    int i25 = ui.dialog.FpsDialog.$stable;
                    androidx.viewbinding.ViewBinding viewBinding10 = drawFragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding10);
                    // The dialog starts from the preview view's current fps. It also gets the
                    // fragment's getListUrl value cast to List and an empty list, with
                    // DrawObserver id 12 as its callback; the cast fails if that value is not a
                    // List.
                    int fps = ((databinding.DrawFragmentBinding) viewBinding10).animationViewPreview.getFps();
                    Object value = drawFragment.getListUrl();
                    java.util.List emptyList = java.util.Collections.emptyList();
                    ui.dialog.FpsDialog create = factory.FpsDialogFactory.create((java.util.List) value, fps, model.AnimationMode.DRAW, emptyList, new DrawObserver(drawFragment, 12));
                    create.show(drawFragment.getChildFragmentManager(), "fps_dialog_atg");
                }
                drawFragment.stopPreview();
                return;
            default:
                // Any id other than 0 to 15 lands here. The tap is logged and a
                // feature-unavailable toast is shown, and unlike most branches the preview is not
                // stopped.
                int i26 = DrawFragment.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                app.ads.util.AppUtils.logEventWithDefaults(drawFragment, "draw_click_extend", null, 6);
                app.ads.util.AppUtils.showFeatureUnavailableToast(drawFragment);
                return;
        }
    }
}
