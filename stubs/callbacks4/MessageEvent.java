// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package callbacks4;

import android.content.Intent;

/**
 * A received push message.
 */
public class MessageEvent {

    public Intent intent;
}
