/*
 * Holds a content-provider authority and its matching TTMultiProvider URI; at class initialization
 * both switch to the app's package name when TrackerInstance already has a context.
 */
package calvitec;

import tracker.TrackerInstance;

public abstract class ProviderAuthority {

    public static String authority = "com.bytedance.openadsdk";
    public static String providerUri = "content://" + authority + ".TTMultiProvider";

    static {
        if (TrackerInstance.getInstance().context != null) {
            authority = TrackerInstance.getInstance().context.getPackageName();
            providerUri = "content://" + authority + ".TTMultiProvider";
        }
    }
}
