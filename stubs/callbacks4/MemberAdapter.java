// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package callbacks4;

import android.os.Bundle;

/**
 * A request to the message registry: id, kind, data and flags.
 */
public class MemberAdapter {

    public final int id;
    public final int kind;
    public final Bundle data;
    public final int flags;

    public MemberAdapter(int id, int kind, Bundle data, int flags) {
        this.id = id;
        this.kind = kind;
        this.data = data;
        this.flags = flags;
    }
}
