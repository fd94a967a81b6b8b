/*
 * Handles the two buttons of the brush setting sheet: the apply button hands the sheet's selected
 * color and brush to its onChange callback and closes the sheet, while the color button opens a
 * ColorPickerDialog whose selection goes to a CaseLambda bound to the sheet. Each click is logged
 * before anything else runs.
 */
package app.drawing.sheets;

import android.view.View;

import app.datastore.CaseLambda;

import ui.dialog.ColorPickerDialog;

import app.ads.util.AppUtils;

public final class BrushSettingClickListener implements View.OnClickListener {
    // 0 handles the apply button, any other value the color button.
    public final int action;
    public final BrushSheet sheet;

    public BrushSettingClickListener(BrushSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BrushSheet sheet = this.sheet;
        switch (action) {
            case 0:
                {
                    AppUtils.logEvent(sheet, "brush_setting_click_apply", null, 6);
                    kotlin.jvm.functions.Function2 onApply = sheet.onChange;
                    if (onApply != null) {
                        // The callback is optional; when it is null the sheet still dismisses, so
                        // the choice is dropped rather than applied.
                        onApply.invoke(sheet.selectedColor, sheet.selectedBrush);
                    }
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    AppUtils.logEvent(sheet, "brush_setting_select_color", null, 6);
                    CaseLambda colorListener = new CaseLambda(sheet, 13);
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                    colorPickerDialog.onSelected = (kotlin.jvm.functions.Function1) colorListener;
                    // Using the child fragment manager ties the picker to this sheet's lifetime.
                    colorPickerDialog.show(sheet.getChildFragmentManager(), null);
                    return;
                }
        }
    }
}
