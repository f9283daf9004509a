// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package common;

import android.os.IBinder;
import com.google.android.gms.internal.measurement.x_2;

/**
 * Proxy of a remote account accessor.
 */
public class RemoteAccountAccessor extends x_2 implements AccountAccessor {

    public RemoteAccountAccessor(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public IBinder asBinder() {
        return b;
    }
}
