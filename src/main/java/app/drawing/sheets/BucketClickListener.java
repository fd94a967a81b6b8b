/*
 * Handles the bucket sheet's two buttons: action 0 opens a ColorPickerDialog whose pick goes to a
 * CaseLambda bound to the sheet, and any other action passes the sheet's selected color to its
 * onChange callback and dismisses the sheet. The action mapping is the reverse of
 * BrushSettingClickListener, where 0 means apply.
 */
package app.drawing.sheets;

import android.view.View;

import app.datastore.CaseLambda;

import ui.dialog.ColorPickerDialog;

import app.ads.util.AppUtils;

public final class BucketClickListener implements View.OnClickListener {
    // 0 handles the color button, any other value the apply button.
    public final int action;
    public final BucketSheet sheet;

    public BucketClickListener(BucketSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BucketSheet sheet = this.sheet;
        switch (action) {
            case 0:
                {
                    AppUtils.logEvent(sheet, "bucket_select_color", null, 6);
                    CaseLambda colorListener = new CaseLambda(sheet, 14);
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                    colorPickerDialog.onSelected = (kotlin.jvm.functions.Function1) colorListener;
                    // Using the child fragment manager ties the picker to this sheet's lifetime.
                    colorPickerDialog.show(sheet.getChildFragmentManager(), null);
                    return;
                }
            default:
                {
                    AppUtils.logEvent(sheet, "bucket_click_apply", null, 6);
                    kotlin.jvm.functions.Function1 onApply = sheet.onChange;
                    if (onApply != null) {
                        // Only the color is passed; a null callback skips this step, but the sheet
                        // is still dismissed.
                        onApply.invoke(sheet.selectedColor);
                    }
                    sheet.dismiss();
                    return;
                }
        }
    }
}
