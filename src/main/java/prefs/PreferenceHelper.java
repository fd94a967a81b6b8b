/*
 * Opens the file that Android's default shared preferences use, by building the name from the
 * package name.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default SharedPreferences (where the consent SDK writes the IABTCF_* values). */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
