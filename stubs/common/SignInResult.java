// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package common;

import android.os.IBinder;
import com.google.android.gms.common.b_2;

/**
 * The answer of a sign-in: its result and the account accessor's binder.
 */
public class SignInResult {

    public b_2 result;
    public IBinder binder;
}
