// Plain stand-in for Play services' ObjectWrapper under the name the library copy
// app.remote.RemoteProxy uses: wraps a binder received from the remote side.
package wrapper;

import android.os.IBinder;

/** An object passed across a binder. */
public final class ObjectWrapper implements ObjectHolder {
    private final IBinder binder;

    private ObjectWrapper(IBinder binder) {
        this.binder = binder;
    }

    /** The holder of a received binder, or null for none. */
    public static ObjectHolder fromBinder(IBinder binder) {
        return binder == null ? null : new ObjectWrapper(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
