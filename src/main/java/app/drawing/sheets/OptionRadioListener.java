/*
 * Reacts to radio-group changes for two sheets, picked by the action code. For a RatioBottomSheet
 * it maps the checked radio id to one of four PageInfo ratio constants and sends it to the ratio
 * of either the MainViewModel or the DrawViewModel, chosen by the ordinal of the sheet's mode. For
 * a TextStickerBottomSheet it switches between the type and style tabs. The owner must be of the
 * type the action expects, because it is cast without a check.
 */
package app.drawing.sheets;

import android.widget.RadioGroup;

import base.BaseSheetFragment;

import com.evnelia.drawing.animation.R;

import app.gallery.DrawViewModel;
import app.gallery.MainViewModel;

import model.PageInfo;

public final class OptionRadioListener implements RadioGroup.OnCheckedChangeListener {
    // 0 handles the ratio group of a RatioBottomSheet, any other value the tab group of a TextStickerBottomSheet.
    public final int action;
    public final BaseSheetFragment owner;

    public OptionRadioListener(BaseSheetFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int action = this.action;
        BaseSheetFragment owner = this.owner;
        switch (action) {
            case 0:
                {
                    // This cast throws ClassCastException if an action-0 listener was built with
                    // any other sheet.
                    RatioBottomSheet ratioSheet = (RatioBottomSheet) owner;
                    int ordinal = ratioSheet.mode.ordinal();
                    // Ordinal 0 targets the MainViewModel and ordinal 1 the DrawViewModel; any
                    // higher ordinal changes nothing.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // getValue is called only inside a matching branch, so an unknown id
                            // leaves the view model untouched.
                            kk.f_2 drawViewModel = ratioSheet.drawViewModel;
                            if (checkedId == R.id.radioRatio_9_16) {
                                DrawViewModel value = (DrawViewModel) drawViewModel.getValue();
                                value.ratio.k(PageInfo.RATIO_9_16);
                            } else if (checkedId == R.id.radioRatio_1_1) {
                                DrawViewModel value = (DrawViewModel) drawViewModel.getValue();
                                value.ratio.k(PageInfo.RATIO_1_1);
                            } else if (checkedId == R.id.radioRatio_4_3) {
                                DrawViewModel value = (DrawViewModel) drawViewModel.getValue();
                                value.ratio.k(PageInfo.RATIO_4_3);
                            } else if (checkedId == R.id.radioRatio_3_4) {
                                DrawViewModel value = (DrawViewModel) drawViewModel.getValue();
                                value.ratio.k(PageInfo.RATIO_3_4);
                            }
                        }
                    } else {
                        kk.f_2 mainViewModel = ratioSheet.mainViewModel;
                        // These are the same four ids in the same order as above; an id outside
                        // them, such as the -1 a cleared group reports, is ignored.
                        if (checkedId == R.id.radioRatio_9_16) {
                            MainViewModel value = (MainViewModel) mainViewModel.getValue();
                            value.ratio.k(PageInfo.RATIO_9_16);
                        } else if (checkedId == R.id.radioRatio_1_1) {
                            MainViewModel value = (MainViewModel) mainViewModel.getValue();
                            value.ratio.k(PageInfo.RATIO_1_1);
                        } else if (checkedId == R.id.radioRatio_4_3) {
                            MainViewModel value = (MainViewModel) mainViewModel.getValue();
                            value.ratio.k(PageInfo.RATIO_4_3);
                        } else if (checkedId == R.id.radioRatio_3_4) {
                            MainViewModel value = (MainViewModel) mainViewModel.getValue();
                            value.ratio.k(PageInfo.RATIO_3_4);
                        }
                    }
                    return;
                }
            default:
                {
                    TextStickerBottomSheet textSheet = (TextStickerBottomSheet) owner;
                    // Type selects and shows the type options, and Style deselects and hides them;
                    // one boolean drives both calls, so the tab and the panel stay in step. Other
                    // ids do nothing.
                    if (checkedId == R.id.radioButtonType) {
                        textSheet.selectTypeTab(true);
                        textSheet.showTypeOptions(true);
                    } else if (checkedId == R.id.radioButtonStyle) {
                        textSheet.selectTypeTab(false);
                        textSheet.showTypeOptions(false);
                    }
                    return;
                }
        }
    }
}
