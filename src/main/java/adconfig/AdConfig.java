/*
 * Turns the two remote-config JSON strings into one config object. parse builds the unit groups
 * from the first string, then the placements and the optional global settings from the second, and
 * hands all three to the constructor. Each alias field points at the same map instance as its main
 * field, so a change made through one is seen through all of them. The optString helpers let each
 * value accept snake_case or camelCase keys, with the first name taking priority.
 */
package adconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad config read from remote config. placements maps a placement key ("splash", "full_home",
 * "reward" ...) to its settings; unitGroups maps a unit key to its units, tried in order. The other
 * field names are the same two maps (rewards = units = placements; adUnits = adGroups = collections
 * = unitGroups).
 * <p>
 * JSON: the unit value is an object of unit key to an array of units
 * ({@code {"full_home": [{"enabled": true, "provider": "admob", "unit_id": "..."}]}}); the placement
 * value is {@code {"settings": {"interval_seconds": 30, "preload_banner": false}, "placements":
 * {"full_home": {"enabled": true, "ad_key": "full_home", "delay_seconds": 1, "force_reload": false,
 * "direct_show": false, "linked_placement_key": ""}}}} (a plain object of placements is read too).
 */
public class AdConfig {
    public final Map<String, AdReward> placements;
    public final Map<String, AdReward> rewards;
    public final Map<String, AdReward> units;
    public final Map<String, List<AdPlacement>> unitGroups;
    public final Map<String, List<AdPlacement>> adUnits;
    public final Map<String, List<AdPlacement>> adGroups;
    public final Map<String, List<AdPlacement>> collections;
    public final AdSettings settings;

    /**
     * The maps are stored as given, not copied, so later changes to them change this config too.
     */
    public AdConfig(Map<String, AdReward> placements, Map<String, List<AdPlacement>> unitGroups, AdSettings settings) {
        this.placements = placements;
        this.rewards = placements;
        this.units = placements;
        this.unitGroups = unitGroups;
        this.adUnits = unitGroups;
        this.adGroups = unitGroups;
        this.collections = unitGroups;
        this.settings = settings;
    }

    /** Parses both remote values; returns null when either is empty or not valid JSON. */
    public static AdConfig parse(String unitJson, String placementJson) {
        if (unitJson == null || placementJson == null || unitJson.trim().isEmpty() || placementJson.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject unitsJson = new JSONObject(unitJson);
            Map<String, List<AdPlacement>> groups = new LinkedHashMap<>();
            // A group whose value isn't an array becomes an empty list rather than being skipped;
            // an array element that isn't an object throws, and the whole parse returns null.
            for (Iterator<String> keys = unitsJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray array = unitsJson.optJSONArray(key);
                List<AdPlacement> list = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(AdPlacement.fromJson(array.getJSONObject(i)));
                }
                groups.put(key, list);
            }
            JSONObject root = new JSONObject(placementJson);
            JSONObject placementsJson = root.optJSONObject("placements");
            // Without a placements object the root itself is the placement map, e.g. {"settings":
            // {...}, "splash": {...}} yields the single placement splash.
            if (placementsJson == null) {
                placementsJson = root;
            }
            Map<String, AdReward> placements = new LinkedHashMap<>();
            for (Iterator<String> keys = placementsJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject value = placementsJson.optJSONObject(key);
                // Skips the settings key, which sits among the placements in the flat form, and
                // also skips any value that isn't an object.
                if (value != null && !"settings".equals(key)) {
                    placements.put(key, AdReward.fromJson(value));
                }
            }
            // Settings are always read from the root, whichever placement form was used; with no
            // settings object the config's settings stay null.
            JSONObject settingsJson = root.optJSONObject("settings");
            AdSettings settings = null;
            if (settingsJson != null) {
                // The snake_case key wins when both exist. A missing interval stays null rather
                // than 0, and one that can't be read as a number throws, so parse returns null.
                Integer interval = settingsJson.has("interval_seconds") ? Integer.valueOf(settingsJson.getInt("interval_seconds"))
                        : settingsJson.has("intervalSeconds") ? Integer.valueOf(settingsJson.getInt("intervalSeconds")) : null;
                // preload_banner overrides preloadBanner; with neither present the value is false.
                settings = new AdSettings(interval, settingsJson.optBoolean("preload_banner", settingsJson.optBoolean("preloadBanner", false)));
            }
            return new AdConfig(placements, groups, settings);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Tries name, then other, then fallback as key names; fallback is a third key, not a default
     * value.
     */
    static String optString(JSONObject json, String name, String other, String fallback) {
        return optString(json, name, other, fallback, null);
    }

    static String optString(JSONObject json, String name, String other, String third, String fourth) {
        for (String key : new String[]{name, other, third, fourth}) {
            // A key that is present with a JSON null is passed over, so {"unit_id": null,
            // "unitId": "x"} gives "x". Null names are skipped, and null is returned when nothing
            // matches.
            if (key != null && json.has(key) && !json.isNull(key)) {
                // optString turns a non-string value into its text, so a numeric id comes back as
                // digits.
                return json.optString(key);
            }
        }
        return null;
    }
}
