// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import com.google.android.gms.internal.measurement.X;

/**
 * The parameters measurement starts with.
 */
public class InitParams {

    public X initData;
    public long versionInfo;
}
