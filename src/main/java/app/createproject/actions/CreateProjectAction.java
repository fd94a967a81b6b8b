/*
 * Runnable that runs one of three fragment actions, chosen by the action code fixed at
 * construction, so one class can serve as several callbacks. Code 0 handles back navigation and
 * then stops the preview animation, code 1 opens the video picker, and any other code opens the
 * image picker.
 */
package app.createproject.actions;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;

import app.ads.util.AppUtils;
import androidx.activity.result.ActivityResultLauncher;

public final class CreateProjectAction implements Runnable {

    public final int action;
    public final CreateProjectFragment fragment;

    public CreateProjectAction(CreateProjectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                fragment.handleBackPressed();
                fragment.stopPreviewAnimation();
                break;
            case 1:
                // Imports are limited through canImportVideo, which VideoPickCallback clears once
                // a trimmed video is handed on; after that this branch shows a toast instead of
                // launching.
                if (fragment.canImportVideo) {
                    ActivityResultLauncher launcher = fragment.videoPickerLauncher;
                    if (launcher != null) {
                        launcher.launch("video/*");
                    }
                } else {
                    AppUtils.showToast(R.string.import_only_one_video, fragment);
                }
                break;
            default:
                fragment.showImagePicker();
        }
    }
}
