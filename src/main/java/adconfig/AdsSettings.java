/*
 * Holds the test-mode options; a null device list becomes an empty immutable list, so readers can
 * iterate testDeviceIds without a null check.
 */
package adconfig;

import java.util.Collections;
import java.util.List;

/** Test mode: real unit ids are replaced by the AdMob test units; testDeviceIds go to consent. */
public class AdsSettings {
    public boolean testMode;
    public List<String> testDeviceIds;

    public AdsSettings(boolean testMode, List<String> testDeviceIds) {
        this.testMode = testMode;
        this.testDeviceIds = testDeviceIds == null ? Collections.<String>emptyList() : testDeviceIds;
    }
}
