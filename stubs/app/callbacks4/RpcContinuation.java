// Plain stand-in for the push messaging library's RPC result continuation, as the library branch
// of app.callbacks4.ActionCallback chains it: passes the result bundle on.
package app.callbacks4;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Passes a bundle result on. */
public final class RpcContinuation implements SuccessContinuation<Bundle, Bundle> {

    public static final RpcContinuation INSTANCE = new RpcContinuation();

    @Override
    public Task<Bundle> then(Bundle result) {
        return Tasks.forResult(result);
    }
}
