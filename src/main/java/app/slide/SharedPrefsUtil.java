/*
 * Reads and writes the app's private SHARE_PREF preferences and clears the first-time flags for
 * the home and drawing tutorials.
 */
package app.slide;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class SharedPrefsUtil {

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("SHARE_PREF", 0);
        return prefs;
    }

    public static void markHomeTutorialSeen(FragmentActivity activity) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        getPrefs(activity).edit().putBoolean("KEY_IS_FIRST_TIME_HOME", false).apply();
    }

    public static void markDrawTutorialSeen(FragmentActivity activity) {
        getPrefs(activity).edit().putBoolean("KEY_IS_FIRST_TIME_DRAW", false).apply();
    }
}
