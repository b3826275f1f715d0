/*
 * Stand-in for the consent SDK, which no registry here serves. There is no consent server: the
 * status is the one stored on this device, and the location is unknown.
 */
package com.google.ads.consent;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String reason);
}
