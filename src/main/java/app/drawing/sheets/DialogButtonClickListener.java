/*
 * Routes the three buttons of the project options sheet to its duplicate, rename or delete
 * callback, chosen by the action code, and then dismisses the sheet in every case.
 */
package app.drawing.sheets;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    // Selects which option button this listener handles.
    public final int action;
    public final ProjectOptionBottomSheet sheet;

    public DialogButtonClickListener(ProjectOptionBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProjectOptionBottomSheet sheet = this.sheet;
        // Action 0 is duplicate and 1 is rename; any other value, not only 2, falls through to
        // delete.
        switch (action) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onDuplicate = sheet.getDuplicateCallback();
                    // Each callback is fetched from the sheet at click time, so one set after the
                    // listener was attached still runs; a missing one is skipped.
                    if (onDuplicate != null) {
                        onDuplicate.invoke();
                    }
                    sheet.dismiss();
                    return;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function0 onRename = sheet.getRenameCallback();
                    if (onRename != null) {
                        onRename.invoke();
                    }
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function0 onDelete = sheet.getDeleteCallback();
                    if (onDelete != null) {
                        onDelete.invoke();
                    }
                    sheet.dismiss();
                    return;
                }
        }
    }
}
