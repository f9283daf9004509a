// Plain stand-in for Play services' IObjectWrapper (dynamic module object wrapper) under the name
// the library copy app.remote.RemoteProxy uses.
package wrapper;

import android.os.IInterface;

/** An object passed across a binder. */
public interface ObjectHolder extends IInterface {
}
