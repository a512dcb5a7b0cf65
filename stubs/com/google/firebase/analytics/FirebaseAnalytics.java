/*
 * Stand-in for Firebase Analytics, not the real library. Events are dropped: nothing is kept or
 * sent. a(String, Bundle) is the shrunk name of logEvent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
