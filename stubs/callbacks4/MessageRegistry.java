// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package callbacks4;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The registry that tells the push service a message was handled; it sends nothing.
 */
public class MessageRegistry {

    private static MessageRegistry instance;
    public int nextId;

    public static synchronized MessageRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new MessageRegistry();
        }
        return instance;
    }

    /** A task already completed without a result. */
    public Task enqueue(MemberAdapter request) {
        return Tasks.forResult(null);
    }
}
