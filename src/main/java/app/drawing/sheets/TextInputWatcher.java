/*
 * Watches text fields on four screens and reacts after each edit, chosen by the action code. For
 * the text sticker sheet it posts the new text to the MainViewModel or the DrawViewModel, picked
 * by the edit mode. For the template setup screen it keeps the name to at most 30 characters, and
 * for project creation it only logs typing. For the rename dialog it enables OK only while the
 * name is non-empty. The fragment is cast without a check to the screen type the action expects.
 */
package app.drawing.sheets;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseBindingDialogFragment;
import base.BaseBindingFragment;

import com.evnelia.drawing.animation.ui.createanimation.SetupTemplateAnimationFragment;
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment;

import app.databinding.RenameProjectBinding;
import databinding.SetupTemplateAnimationBinding;

import ui.dialog.RenameProjectDialog;

import app.gallery.DrawViewModel;
import app.gallery.MainViewModel;

import app.ads.util.AppUtils;

public final class TextInputWatcher implements TextWatcher {
    // Selects which screen's text field this watcher handles.
    public final int action;
    public final Fragment fragment;

    public TextInputWatcher(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int action = this.action;
        Fragment fragment = this.fragment;
        // Only afterTextChanged does any work; the before and on-change hooks are empty.
        switch (action) {
            case 0:
                {
                    TextStickerBottomSheet textSheet = (TextStickerBottomSheet) fragment;
                    AppUtils.logEvent(textSheet, "text_typing", null, 6);
                    // Ordinal 0 posts to the MainViewModel and 1 to the DrawViewModel; other
                    // ordinals drop the text.
                    int ordinal = textSheet.editMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            DrawViewModel value = (DrawViewModel) textSheet.drawViewModel.getValue();
                            // String.valueOf turns a null Editable into the text "null" rather
                            // than throwing.
                            String text = String.valueOf(editable);
                            value.getText().postValue(text);
                        }
                    } else {
                        MainViewModel value = (MainViewModel) textSheet.mainViewModel.getValue();
                        String text = String.valueOf(editable);
                        value.getText().postValue(text);
                    }
                    return;
                }
            case 1:
                // Cuts the name down to 30 characters.
                if (editable != null && editable.length() > 30) {
                    BaseBindingFragment setupFragment = (SetupTemplateAnimationFragment) fragment;
                    androidx.viewbinding.ViewBinding binding = setupFragment.getBinding();
                    SetupTemplateAnimationBinding setupBinding = (SetupTemplateAnimationBinding) binding;
                    String truncated = editable.subSequence(0, 30).toString();
                    // setText fires this watcher again, but the text is then exactly 30 characters
                    // and fails the length test, so the recursion stops after one round; a
                    // 45-character paste becomes its first 30 characters.
                    setupBinding.nameInput.setText(truncated);
                    androidx.viewbinding.ViewBinding currentBinding = setupFragment.getBinding();
                    ((SetupTemplateAnimationBinding) currentBinding).nameInput.setSelection(30);
                }
                return;
            case 2:
                // Nothing is stored here, and the typed text is not read.
                AppUtils.logEvent((InitProjectFragment) fragment, "create_project_typing_name", null, 6);
                return;
            default:
                {
                    BaseBindingDialogFragment renameDialog = (RenameProjectDialog) fragment;
                    androidx.viewbinding.ViewBinding binding = renameDialog.getBinding();
                    RenameProjectBinding renameBinding = (RenameProjectBinding) binding;
                    androidx.viewbinding.ViewBinding currentBinding = renameDialog.getBinding();
                    CharSequence text = ((RenameProjectBinding) currentBinding).edittextProjectName.getText();
                    // Whitespace counts as content, so a name of a single space enables OK; only
                    // an empty field disables it.
                    boolean enabled = text.length() > 0;
                    renameBinding.buttonOk.setEnabled(enabled);
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
