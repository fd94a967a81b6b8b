/*
 * Base of the setting sources. Subclasses supply the key, type and flags, while the context and
 * config given at construction stay fixed for the object's life.
 */
package settings;

import android.content.Context;

import config.SettingsConfig;

/** A source of one stored setting: its key, value type and flags. */
public abstract class BaseSettingsSource {
    public final Context context;
    public final SettingsConfig config;

    protected BaseSettingsSource(Context context, SettingsConfig config) {
        this.context = context;
        this.config = config;
    }

    public abstract String getKey();

    public abstract byte getType();

    public abstract byte getFlags();
}
