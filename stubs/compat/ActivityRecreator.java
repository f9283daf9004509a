// Plain stand-in for the compat library's activity recreation helper (its reflective handles on
// the platform's stop methods), as the library branch of app.runner.TaskRunnable reaches it; the
// handles are not looked up, so the branch logs and does nothing.
package compat;

import java.lang.reflect.Method;

/** Reflective handles used to recreate an activity. */
public final class ActivityRecreator {

    /** The platform's stop method that takes a reason, when found. */
    public static Method performStopWithReason;
    /** The platform's older stop method, when found. */
    public static Method performStop;

    private ActivityRecreator() {
    }
}
