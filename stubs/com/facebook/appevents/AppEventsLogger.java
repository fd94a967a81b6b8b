// Stand-in for the Facebook SDK's App Events logger (com.facebook:facebook-android-sdk, not served here):
// only the factory the code calls; it sends nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    private final Context context;

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }
}
