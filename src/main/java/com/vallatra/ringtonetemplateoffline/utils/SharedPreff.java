/*
 * Static helpers that read and write booleans in the private preferences file named by PREFS. Each
 * call opens the file by name, so no instance is kept. Writes go through apply, so a later read in
 * the same process already sees the new value.
 */
package com.vallatra.ringtonetemplateoffline.utils;

import android.content.Context;

/**
 * The app's flags (consent shown, consent form available, personalised ads), kept in its
 * SharedPreferences.
 */
public class SharedPreff {
    public static final String CONCENT_SHOWED = "CONCENT_SHOWED";
    public static final String CONCENT_AVAILABLE = "CONCENT_AVAILABLE";
    public static final String IS_PEROSNOLIZED = "IS_PEROSNOLIZED";
    private static final String PREFS = "ringtone_app";

    public static boolean getPreferenceBoolean(String key, boolean defaultValue, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void setPreferenceBoolean(String key, boolean value, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
