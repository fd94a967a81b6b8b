/*
 * Holds one placement read from the placements JSON by fromJson, which AdConfig.parse calls once
 * per key. Each setting accepts a snake_case or a camelCase name, with the snake_case name tried
 * first, and absent values fall back to the defaults coded in fromJson. The nested LayoutConfig
 * and ButtonDialog are built only when their JSON is present.
 */
package adconfig;

import org.json.JSONObject;

/**
 * A placement's settings (a screen slot such as "splash", "full_home" or "reward"). adKey names the
 * unit group the placement loads from; unitKey, unitId, adUnitId and adUnit are the same value.
 */
public class AdReward {
    public boolean enabled;
    public String adKey;
    public String unitKey;
    public String unitId;
    public String adUnitId;
    public String adUnit;
    /** Another placement (a full-screen native) shown together with this interstitial. */
    public String linkedPlacementKey;
    public int delaySeconds;
    /** Shows the loading screen for delaySeconds before the ad. */
    public Boolean forceReload;
    /** Shows the splash interstitial without the interval and pool checks. */
    public boolean directShow;
    public String layoutName;
    public LayoutConfig layoutConfig;
    public ButtonDialog buttonDialog;

    public AdReward(boolean enabled, String adKey) {
        this.enabled = enabled;
        setAdKey(adKey);
    }

    /**
     * Assigning adKey through this method keeps all five key aliases equal; writing one of those
     * fields directly leaves the others unchanged.
     */
    public final void setAdKey(String key) {
        this.adKey = key;
        this.unitKey = key;
        this.unitId = key;
        this.adUnitId = key;
        this.adUnit = key;
    }

    static AdReward fromJson(JSONObject json) {
        AdReward reward = new AdReward(json.optBoolean("enabled", true),
                AdConfig.optString(json, "ad_key", "adKey", "unit_key", "unitKey"));
        reward.linkedPlacementKey = AdConfig.optString(json, "linked_placement_key", "linkedPlacementKey", null);
        // Defaults to 1 second when neither key is there; snake_case wins, e.g. {"delay_seconds":
        // 3, "delaySeconds": 5} gives 3.
        reward.delaySeconds = json.optInt("delay_seconds", json.optInt("delaySeconds", 1));
        Object force = json.opt("force_reload") != null ? json.opt("force_reload") : json.opt("forceReload");
        // Kept three-valued: only a JSON boolean sets it, so an absent key or a quoted "true"
        // leaves it null, and readers can tell unset from false.
        reward.forceReload = force instanceof Boolean ? (Boolean) force : null;
        reward.directShow = json.optBoolean("direct_show", json.optBoolean("directShow", false));
        reward.layoutName = AdConfig.optString(json, "layout_name", "layoutName", null);
        // A layout config exists only when a layout name was given.
        reward.layoutConfig = reward.layoutName == null ? null : new LayoutConfig(reward.layoutName);
        JSONObject dialog = json.optJSONObject("button_dialog");
        if (dialog == null) {
            dialog = json.optJSONObject("buttonDialog");
        }
        // Both countdowns default to 0 when missing, and the close countdown accepts either key
        // name.
        reward.buttonDialog = dialog == null ? null
                : new ButtonDialog(dialog.optInt("countdown", 0), dialog.optInt("close_countdown", dialog.optInt("closeCountdown", 0)));
        return reward;
    }

    /** The native layout of a full-screen native placement. */
    public static final class LayoutConfig {
        public final String layoutName;

        public LayoutConfig(String layoutName) {
            this.layoutName = layoutName;
        }
    }

    /** Seconds before the full-screen native's close button shows (countdown) and can close it. */
    public static final class ButtonDialog {
        public final int countdown;
        public final int closeCountdown;

        public ButtonDialog(int countdown, int closeCountdown) {
            this.countdown = countdown;
            this.closeCountdown = closeCountdown;
        }
    }
}
