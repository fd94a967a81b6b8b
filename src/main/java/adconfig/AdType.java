/*
 * Distinguishes app-open ads from interstitials for the splash placement.
 */
package adconfig;

/** The kind of ad the splash placement shows, chosen from its unit key ("open..." or "full..."). */
public enum AdType {
    OPEN,
    INTERSTITIAL
}
