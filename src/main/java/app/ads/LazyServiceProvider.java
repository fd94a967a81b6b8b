/*
 * Function0 factory whose type picks what to build from the captured source object. Type 0 gives a
 * new NativeLoader, 1 the RemoteConfig from ConfigProvider, 2 and 4 an app-events logger for a
 * holder's context, and 5 the FirebaseAnalytics instance. Types 3, 6 and any other value give a
 * named SharedPreferences file. Each invoke builds or fetches the value again, so any caching is
 * up to whatever wraps the function.
 */
package app.ads;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import adconfig.ConfigProvider;
import adconfig.RemoteConfig;
import analytics.AppEventsHolder;
import analytics.FirebaseHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import nativeloading.NativeLoader;
import notifications.NotificationConfigHolder;
import tracking.AppEventsTracker;
import trackingprefs.TrackingHolder;

public final class LazyServiceProvider
        implements Function0 {

    public final int type;
    /**
     * Its class must match what type expects; a mismatch throws ClassCastException inside invoke.
     */
    public final Object source;

    public LazyServiceProvider(Object obj, int type) {
        this.type = type;
        source = obj;
    }

    @Override
    public final Object invoke() {

        int type = this.type;
        Object source = this.source;

        switch (type) {
            case 0:
                NativeLoader loader = (NativeLoader) source;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                // The new loader is built from both the source loader and that loader's
                // parentLoader.
                return new NativeLoader(loader, loader.parentLoader);

            case 1:
                Application app = (Application) source;

                Intrinsics.checkNotNullParameter(app, "$context");

                return ConfigProvider.get(app);

            case 2:
                AppEventsTracker tracker = (AppEventsTracker) source;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                Context context = (Context) tracker.context;
                Intrinsics.checkNotNullParameter(context, "context");
                return com.facebook.appevents.AppEventsLogger.newLogger(context);


            case 3:
                RemoteConfig config = (RemoteConfig) source;
                Intrinsics.checkNotNullParameter(config, "this$0");
                // Mode 0 is Context.MODE_PRIVATE; the two other preference files below are opened
                // the same way.
                return config.context.getSharedPreferences("AppAdsConfig", 0);
            case 4:
                AppEventsHolder holder = (AppEventsHolder) source;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Context context2 = holder.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                return com.facebook.appevents.AppEventsLogger.newLogger(context2);

            case 5:
                FirebaseHolder holder2 = (FirebaseHolder) source;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                return FirebaseAnalytics.getInstance(holder2.context);


            case 6:
                NotificationConfigHolder holder3 = (NotificationConfigHolder) source;
                Intrinsics.checkNotNullParameter(holder3, "this$0");
                return holder3.context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", 0);
            // Any type outside 0 to 6 lands here, so a wrong type fails only if the source cannot
            // be cast to TrackingHolder.
            default:
                TrackingHolder holder4 = (TrackingHolder) source;
                Intrinsics.checkNotNullParameter(holder4, "this$0");
                return holder4.context.getSharedPreferences("TrackingSharePref", 0);


        }
    }
}
