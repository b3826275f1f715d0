/*
 * Reads and writes each ringtone's liked flag as a boolean in the private preferences file
 * "ringtone_favorites", keyed by file name.
 */
package com.vallatra.ringtonetemplateoffline.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Liked flags of the ringtones, kept under each ringtone's file name.
 */
public class RingtoneSharedPreferences {
    private final SharedPreferences preferences;

    public RingtoneSharedPreferences(Context context) {
        preferences = context.getSharedPreferences("ringtone_favorites", Context.MODE_PRIVATE);
    }

    /**
     * Stores a boolean despite the method's name; apply updates memory at once and writes to disk
     * in the background.
     */
    public void setString(String fileName, boolean favorite) {
        preferences.edit().putBoolean(fileName, favorite).apply();
    }

    /**
     * A file name that was never stored reads as not liked.
     */
    public boolean getString(String fileName) {
        return preferences.getBoolean(fileName, false);
    }
}
