// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package signin;

import com.google.android.gms.common.b_2;
import common.SignInResult;

/**
 * The result of resolving the sign-in account.
 */
public class ResolveResult {

    public b_2 status;
    public SignInResult response;
}
