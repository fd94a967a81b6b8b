/*
 * Supplies a settings key and type code chosen by mode: mode 0 uses the controller's tertiary id
 * with type 2, any other mode its fallback id with type 1, and flags are 3 either way.
 */
package settings;

import android.content.Context;

import adevent.tracker.Tracker;

import config.SettingsConfig;

public final class SettingsSource extends BaseSettingsSource {

    public final int mode;

    public SettingsSource(Context context, SettingsConfig config, int mode) {
        super(context, config);
        this.mode = mode;
    }

    @Override
    public final String getKey() {
        switch (mode) {
            case 0:
                // The controller is dereferenced without a check, so a null controller throws
                // NullPointerException.
                return Tracker.getInstance().controller.getTertiaryId();
            default:
                return Tracker.getInstance().controller.getFallbackId();
        }
    }


    @Override
    public final byte getType() {
        switch (mode) {
            case 0:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public final byte getFlags() {
        return 3;
    }
}
