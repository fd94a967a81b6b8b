/*
 * Handles the text sticker sheet's two buttons: action 0 opens a ColorPickerDialog whose pick is
 * handled by a ListDispatcher bound to the sheet, and any other action logs the click, runs the
 * sheet's cancelCallback if it is set, and dismisses the sheet.
 */
package app.drawing.sheets;

import android.view.View;

import ui.dialog.ColorPickerDialog;

import app.ads.util.AppUtils;

public final class TextClickListener implements View.OnClickListener {
    // 0 handles the color button, any other value the apply button.
    public final int action;
    public final TextStickerBottomSheet sheet;

    public TextClickListener(TextStickerBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TextStickerBottomSheet sheet = this.sheet;
        switch (action) {
            case 0:
                {
                    ListDispatcher colorListener = new ListDispatcher(2, sheet);
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                    colorPickerDialog.onSelected = colorListener;
                    // No tag is passed, so the picker cannot be looked up by tag later.
                    colorPickerDialog.show(sheet.getChildFragmentManager(), null);
                    return;
                }
            default:
                {
                    AppUtils.logEvent(sheet, "text_click_apply", null, false);
                    // The sheet's cancelCallback is what runs here; the sheet closes whether or
                    // not it is set.
                    kotlin.jvm.functions.Function0 onApply = sheet.cancelCallback;
                    if (onApply != null) {
                        onApply.invoke();
                    }
                    sheet.dismiss();
                    return;
                }
        }
    }
}
