// Plain stand-in for the compat library's lifecycle callback of an activity recreation, as the
// library branch of app.runner.TaskRunnable reaches it.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity being recreated. */
public class RecreationCallback implements Application.ActivityLifecycleCallbacks {

    /** The current activity token. */
    public Object current;

    /**
     * Ignores all events, unlike the compat recreation callback.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
