/*
 * Reads the IAB TCF strings stored in the app's preferences and turns them into a consent verdict.
 * Each string is a run of '0' and '1' characters, where position n (counted from 1) stands for
 * purpose or vendor n. hasConsentBit reads one position, and hasAllConsent applies the required
 * purpose and vendor rules. The count methods tally the set positions, and handleConsentStatus
 * picks which ConsentCallback method to call. The methods after markConsentMessageShown only
 * delegate.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;

import listeners.ConsentForm;
import prefs.PreferenceHelper;

public final class ConsentUtils {

    public static boolean   hasAllConsent(Activity activity) {
        // Missing keys fall back to this empty string, for which hasConsentBit reports every
        // position as unset.
        String purposeConsent = "";

        SharedPreferences prefs = PreferenceHelper.get(activity);
        String purposeStr = prefs.getString("IABTCF_PurposeConsents", purposeConsent);
        if (purposeStr == null) {
            purposeStr = purposeConsent;
        }

        String vendorStr = prefs.getString("IABTCF_VendorConsents", purposeConsent);
        if (vendorStr == null) {
            vendorStr = purposeConsent;
        }

        String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", purposeConsent);
        if (vendorLI == null) {
            vendorLI = purposeConsent;
        }

        String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", purposeConsent);
        if (purposeLI == null) {
            purposeLI = purposeConsent;
        }

        // Vendor 755's consent and legitimate-interest bits are read once and reused for every
        // purpose checked below.
        boolean isVendor755Consented = hasConsentBit(755, vendorStr);
        boolean isVendor755LI = hasConsentBit(755, vendorLI);

        // Purposes 1, 3 and 4 need explicit consent; legitimate interest is not accepted for them.
        // For example, "1011" passes this loop even though purpose 2 is '0'.
        Integer[] requiredPurposes = {1, 3, 4};

        for (int i : (Iterable<Integer>) java.util.Arrays.asList(requiredPurposes)) {
            if (!hasConsentBit(i, purposeStr)) {
                return false;
            }
        }

        // Without vendor 755 consent the result is false, even when that vendor's
        // legitimate-interest bit is set.
        if (isVendor755Consented) {
            Integer[] toCheckBits = {2, 7, 9, 10};
            Iterable allToCheck = (Iterable) java.util.Arrays.asList(toCheckBits);

            if (allToCheck instanceof Collection && ((Collection) allToCheck).isEmpty())
                return true;

            // Each purpose needs either legitimate interest or consent, together with vendor 755
            for (Object item : allToCheck) {
                int bit = ((Number) item).intValue();
                // Example: purpose 2 with consent '0' still passes if its legitimate-interest bit
                // is '1' and vendor 755's legitimate-interest bit is '1'.
                if (hasConsentBit(bit, purposeLI) && isVendor755LI
                        || hasConsentBit(bit, purposeStr) && isVendor755Consented) {
                    continue;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public static void handleConsentStatus(Activity activity, ConsentForm resultConsentForm, boolean reload) {
        if (hasAllConsent(activity)) {
            ((ConsentCallback) resultConsentForm).onConsentAll(reload);
        } else if (ConsentUtils.getPurposeConsentCount(activity) != 0 || getVendorConsentCount(activity) != 0) {
            int purpose = getPurposeConsentCount(activity);
            int vendor = getVendorConsentCount(activity);
            ((ConsentCallback) resultConsentForm).onConsentSome(purpose, vendor);
        } else {
            ((ConsentCallback) resultConsentForm).onConsentFailed();
        }
    }

    public static int getPurposeConsentCount(Context activity) {
        String purposes = PreferenceHelper.get(activity).getString("IABTCF_PurposeConsents", "0");
        if (purposes != null) {
            // Counts the characters that are not '0'. "10110" gives 3, and the "0" default for a
            // missing key gives 0.
            String noZeros = purposes.replace("0", "");
            return noZeros.length();
        }
        return 0;
    }

    public static int getVendorConsentCount(Context activity) {
        String vendors = PreferenceHelper.get(activity).getString("IABTCF_VendorConsents", "0");
        if (vendors != null) {
            String noZeros = vendors.replace("0", "");
            return noZeros.length();
        }
        return 0;
    }

    public static boolean hasConsentBit(int bitIndex, String consentString) {
        // Positions start at 1, and a string shorter than the index counts as unset. Index 3 on
        // "11" is false; on "1101" it reads '0', which is also false.
        if (consentString.length() >= bitIndex) {
            char c = consentString.charAt(bitIndex - 1);
            if (c == '1') return true;
        }
        return false;
    }

    public static void markConsentMessageShown(Activity activity) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceHelper.get(activity).edit().putBoolean("is_show_consent_msg_before", true).apply();
    }

    /** The names the consent handlers use for the methods above. */
    public static void prepareConsentForm(Activity activity) {
        markConsentMessageShown(activity);
    }

    public static boolean hasValidConsent(Activity activity) {
        return hasAllConsent(activity);
    }

    public static int getPrimaryConsentCode(Context context) {
        return getPurposeConsentCount(context);
    }

    public static int getSecondaryConsentCode(Context context) {
        return getVendorConsentCount(context);
    }

    public static void handleConsentResult(Activity activity, ConsentForm resultConsentForm, boolean reload) {
        handleConsentStatus(activity, resultConsentForm, reload);
    }
}
