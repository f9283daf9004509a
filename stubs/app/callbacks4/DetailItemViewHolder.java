// Plain stand-in for the push messaging library's RPC client (a library internal reached by the
// library branch of app.callbacks4.ActionCallback); no registry service is reached here.
package app.callbacks4;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Sends a request bundle to the messaging service. */
public class DetailItemViewHolder {

    /** The answer bundle; the stand-in has no service and answers with an empty bundle. */
    public Task<Bundle> send(Bundle request) {
        return Tasks.forResult(new Bundle());
    }
}
