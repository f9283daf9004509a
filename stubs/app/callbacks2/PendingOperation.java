// Plain stand-in for a play-services pending operation, as the library branch of
// app.callbacks2.CallbackHandler completes it.
package app.callbacks2;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An operation with a completion. */
public class PendingOperation {

    public final TaskCompletionSource completion = new TaskCompletionSource();
}
