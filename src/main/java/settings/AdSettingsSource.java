/*
 * Supplies a settings key and two byte codes for one of two setups chosen by mode. Mode 0 uses the
 * tracker controller's primary id, type 3 and flags 2; any other mode uses its secondary id, type
 * 0 and flags 1.
 */
package settings;

import android.content.Context;

import adevent.tracker.Tracker;

import app.controller.Controller;

import config.SettingsConfig;

public final class AdSettingsSource extends BaseAdSettingsSource {

    /**
     * 0 selects the primary setup; every other value, not just 1, selects the secondary one.
     */
    public final int mode;

    public AdSettingsSource(Context context, SettingsConfig config, int mode) {
        super(context, config);
        this.mode = mode;
    }

    @Override
    public final String getKey() {
        String primaryId = null;
        switch (mode) {
            case 0:
                Controller controller = Tracker.getInstance().controller;
                // With no controller yet, getKey returns null rather than throwing.
                if (controller != null) {
                    primaryId = controller.getPrimaryId();
                }
                return primaryId;
            default:
                Controller controller2 = Tracker.getInstance().controller;
                if (controller2 != null) {
                    primaryId = controller2.getSecondaryId();
                }
                return primaryId;
        }

    }


    @Override
    public final byte getType() {
        switch (mode) {
            case 0:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public final byte getFlags() {
        switch (mode) {
            case 0:
                return 2;
            default:
                return 1;
        }
    }
}
