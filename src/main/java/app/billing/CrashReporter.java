/*
 * Reports an uncaught exception as an analytics event named app_crash_event. It then passes the
 * exception on to the handler that was the default when this object was built. The event carries
 * the exception message, the simple class name of the current activity and the full stack trace.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.norvalia.AppController;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Application application;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Application application) {
        this.application = application;
        // This is captured once here, and the field is final, so installing this object as the
        // default later does not change it. If it was null, the crash goes no further than the
        // event.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        String strSimpleName;
        Application application = this.application;
        if (application instanceof AppController) {
            Activity activity = ((AppController) application).currentActivity;
            // Falls back to UnknownActivity when the application is not an AppController or no
            // current activity is recorded.
            strSimpleName = activity != null ? activity.getClass().getSimpleName() : "UnknownActivity";
        } else {
            strSimpleName = "UnknownActivity";
        }
        Bundle bundle = new Bundle();
        bundle.putString("exception_message", th.getMessage());
        bundle.putString("activity_name", strSimpleName);
        bundle.putString("stack_trace", Log.getStackTraceString(th));
        p0_2 measurement = FirebaseAnalytics.getInstance(application).a;
        measurement.getClass();
        measurement.b(new k0_2(measurement, null, "app_crash_event", bundle, false));
        // give the analytics event time to be sent before the process dies
        try {
            // An interrupted wait is only printed, and delegation still follows.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
