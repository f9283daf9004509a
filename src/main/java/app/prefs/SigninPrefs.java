/*
 * Provides one lazily created, process-wide reader over a private shared-preferences file, with
 * one lock for creating the instance and another for reads.
 */
package app.prefs;

import app.common.Checks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SigninPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();

    public static SigninPrefs instance;
    public final ReentrantLock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public SigninPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SigninPrefs getInstance(Context context) {
        Checks.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            // Checked under instanceLock, so concurrent first calls create only one instance; the
            // application context keeps the singleton from holding on to an activity.
            if (instance == null) {
                instance = new SigninPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String readString(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            return this.prefs.getString(str, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
