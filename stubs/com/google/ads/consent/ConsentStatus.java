/*
 * Stand-in for the consent SDK, which no registry here serves. There is no consent server: the
 * status is the one stored on this device, and the location is unknown.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
