/*
 * Holds one loadable unit from a group's JSON array, built by fromJson during AdConfig.parse.
 */
package adconfig;

import org.json.JSONObject;

/**
 * One ad unit of a unit group: its provider ("admob" or "mintegral"), the unit id and, for
 * Mintegral, the app id. adUnitId is the same value as unitId.
 */
public class AdPlacement {
    public boolean enabled;
    public String provider;
    public String unitId;
    public String adUnitId;
    public String appId;

    public AdPlacement(boolean enabled, String provider, String unitId, String appId) {
        this.enabled = enabled;
        this.provider = provider;
        this.unitId = unitId;
        this.adUnitId = unitId;
        this.appId = appId;
    }

    /**
     * A missing enabled means true and a missing provider means admob; unitId and appId stay null
     * when none of their key names is present.
     */
    static AdPlacement fromJson(JSONObject json) {
        return new AdPlacement(json.optBoolean("enabled", true), json.optString("provider", "admob"),
                AdConfig.optString(json, "unit_id", "unitId", "adUnitId"), AdConfig.optString(json, "app_id", "appId", null));
    }
}
