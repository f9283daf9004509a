/*
 * Static helpers that fill a WindowInsets.Builder one inset type at a time and set or clear the
 * app's notification delegate. Each method forwards its arguments unchanged to the one platform
 * call it wraps.
 */
package app.insets;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class InsetsHelper {

    public static void applySystemGestureInsets(WindowInsets.Builder b, Insets in) {
        b.setSystemGestureInsets(in);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder b, Insets in) {
        b.setMandatorySystemGestureInsets(in);
    }

    public static void applyTappableInsets(WindowInsets.Builder b, Insets in) {
        b.setTappableElementInsets(in);
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets wi) {
        // The builder starts with every inset taken from wi, so only the types set on it
        // afterwards differ from wi.
        return new WindowInsets.Builder(wi);
    }

    public static void setNotificationDelegateGms(NotificationManager nm) {
        // Sets a fixed package name as the notification delegate; clearNotificationDelegate undoes
        // this by passing null.
        nm.setNotificationDelegate("com.google.android.gms");
    }

    public static void applySystemWindowInsets(WindowInsets.Builder b, Insets in) {
        b.setSystemWindowInsets(in);
    }

    public static void clearNotificationDelegate(NotificationManager nm) {
        nm.setNotificationDelegate(null);
    }

    public static void applyStableInsets(WindowInsets.Builder b, Insets in) {
        b.setStableInsets(in);
    }
}
