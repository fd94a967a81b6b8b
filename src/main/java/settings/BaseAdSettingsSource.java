/*
 * Marks setting sources that belong to ads; it adds nothing to the base class.
 */
package settings;

import android.content.Context;

import config.SettingsConfig;

/** A source of one stored ad setting. */
public abstract class BaseAdSettingsSource extends BaseSettingsSource {
    protected BaseAdSettingsSource(Context context, SettingsConfig config) {
        super(context, config);
    }
}
