/*
 * Activity-result callback shared by two launchers, told apart by the action code. Code 0 gets an
 * ActivityResult: when it is OK and has data, it reads "trimmed_video_path", and if that path is
 * non-empty it asks the view model to import it and turns off further imports. Any other code gets
 * the picked Uri, builds trim options with a min-max duration of 5 to 30, checks them, and starts
 * ActVideoTrimmer through mediaPickerLauncher with the URI and the options serialized to JSON.
 */
package app.createproject.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.google.gson.Gson;
import com.gowtham.library.ui.ActVideoTrimmer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import app.di.ExceptionLogger;
import app.gallery.LoadAndClearFolderCoroutine;
import app.gallery.MainViewModel;



import kotlin.jvm.internal.Intrinsics;

import com.gowtham.library.utils.TrimVideoOptions;
import com.gowtham.library.utils.TrimType;

/**
 * Handles the results of the video import flow.
 * A picked video is sent to the trimming activity, and a trimmed
 * video path is handed to the view model for loading.
 */
public final class VideoPickCallback implements ActivityResultCallback {

    /**
     * 0 marks the ActivityResult path; any other value marks the picked-Uri path.
     */
    public final int action;
    public final CreateProjectFragment fragment;

    public VideoPickCallback(CreateProjectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (action) {
            case 0:
                ActivityResult result = (ActivityResult) o;
                int defaultValue = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");

                // -1 is Activity.RESULT_OK, so a cancelled result or a result with null data is
                // dropped without any message.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        String trimmedPath = data.getStringExtra("trimmed_video_path");
                        // A missing extra throws here, while an empty string passes this check and
                        // is skipped by the next one.
                        Intrinsics.checkNotNull(trimmedPath);
                        if (!trimmedPath.isEmpty()) {
                            MainViewModel viewModel = fragment.getViewModel();
                            // The trimmed video is cut into frames at the project's fps off the
                            // main thread (MainViewModel.importVideo).
                            viewModel.importVideo(trimmedPath, fragment.fps);
                            // The flag is cleared only after importVideo is called, so a cancelled
                            // or empty result leaves import enabled, and a later
                            // CreateProjectAction code 1 launches the picker again.
                            fragment.canImportVideo = false;
                        }
                    }
                }
                break;
            default:
                Uri uri = (Uri) o;
                int initialIndex = CreateProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A null Uri, which the picker returns when nothing is chosen, ends the callback.
                if (uri != null) {
                    String videoUri = uri.toString();

                    TrimVideoOptions config = new TrimVideoOptions();
                    config.accurateCut = false;
                    config.trimType = TrimType.MIN_MAX_DURATION;
                    // minToMax holds the minimum and the maximum, here 5 and 30, which the checks
                    // below validate.
                    config.minToMax = new long[]{5, 30};

                    ActivityResultLauncher launcher = fragment.mediaPickerLauncher;

                    // The checks run in a fixed order: URI, then trim type, then the duration
                    // pair, and each failure throws before the intent is built.
                    if (videoUri == null) {
                        throw new NullPointerException("VideoUri cannot be null.");
                    } else if (videoUri.isEmpty()) {
                        throw new IllegalArgumentException("VideoUri cannot be empty");
                    } else {
                        TrimType trimType = config.trimType;
                        if (trimType == null) {
                            throw new NullPointerException("TrimType cannot be null");
                        } else if (trimType == TrimType.MIN_MAX_DURATION && config.minToMax == null) {
                            throw new IllegalArgumentException("Used trim type is TrimType.MIN_MAX_DURATION.Give the min and max duration");
                        } else {

                            long[] durations = config.minToMax;
                            if (durations != null) {
                                long minDuration = durations[0];
                                long maxDuration = durations[1];

                                // With {5, 30} every check passes, because neither value is
                                // negative, 5 is not larger than 30, and the two differ; a pair
                                // such as {10, 10} would throw the equal-duration error.
                                if (minDuration < 0 || maxDuration < 0) {
                                    throw new IllegalArgumentException("Cannot set min to max duration to a number < 1");
                                }
                                if (minDuration > maxDuration) {
                                    throw new IllegalArgumentException("Minimum duration cannot be larger than max duration");
                                } else if (minDuration == maxDuration) {
                                    throw new IllegalArgumentException("Minimum duration cannot be same as max duration." + "Use Fixed duration");
                                }
                            }

                            Intent videoTrimmerIntent = new Intent(fragment.getActivity(), ActVideoTrimmer.class);

                            Gson gson = new Gson();
                            Bundle bundle = new Bundle();

                            bundle.putString("trim_video_uri", videoUri);
                            // Gson writes the options as JSON whose keys are TrimVideoOptions'
                            // field names, so the trimmer reads them back from this string.
                            bundle.putString("trim_video_option", gson.toJson(config));

                            videoTrimmerIntent.putExtras(bundle);
                            // mediaPickerLauncher is used without a null check, so a null launcher
                            // throws here.
                            launcher.launch(videoTrimmerIntent);
                        }
                    }
                }
        }
    }
}
