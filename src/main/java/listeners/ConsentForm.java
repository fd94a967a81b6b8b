/*
 * Two events: purposes and vendors values given, and the message shown.
 */
package listeners;

/** Consent results reported by the consent step (ConsentCallback). */
public interface ConsentForm {
    void onConsentSome(int purposes, int vendors);

    void onMessageShown();
}
