// Plain stand-in for Firebase Analytics (analytics, not served): getInstance hands out one client
// whose measurement part (a) logs nothing.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.p0_2;

/** The analytics entry point as the crash reporter reaches it. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The measurement client that logs events. */
    public final p0_2 a = new p0_2();

    private FirebaseAnalytics() {
    }

    /**
     * Context goes unused here, unlike Firebase Analytics.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
