// Stand-in for Facebook App Events (ad measurement, an ad service, not rebuilt here):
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
