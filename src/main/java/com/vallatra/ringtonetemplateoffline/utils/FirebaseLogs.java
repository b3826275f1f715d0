/*
 * Wraps FirebaseAnalytics.logEvent: one method sends an event with no parameters, the other sends
 * one string parameter under the key "value".
 */
package com.vallatra.ringtonetemplateoffline.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events of the app, handed on to FirebaseAnalytics.
 */
public class FirebaseLogs {

    public static void logPlainEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }

    public static void logEvents(Context context, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
