// Replacement for the video trimmer library's screen (not served here). NO REAL TRIMMING: it hands back the picked video's uri string unchanged as the "trimmed" result and closes.
package com.gowtham.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started with the video's uri string under {@link #EXTRA_VIDEO_URI} (and, optionally, a
 * TrimVideoOptions as JSON under {@link #EXTRA_TRIM_OPTIONS}, which is ignored). Finishes at once
 * with RESULT_OK and the same uri string under {@link #EXTRA_TRIMMED_VIDEO_PATH}, or with
 * RESULT_CANCELED when no uri was given.
 */
public class ActVideoTrimmer extends Activity {

    public static final String EXTRA_VIDEO_URI = "trim_video_uri";
    public static final String EXTRA_TRIM_OPTIONS = "trim_video_option";
    public static final String EXTRA_TRIMMED_VIDEO_PATH = "trimmed_video_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra(EXTRA_VIDEO_URI);
        if (uri == null || uri.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TRIMMED_VIDEO_PATH, uri));
        }
        finish();
    }
}
