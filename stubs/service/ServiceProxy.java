// Plain stand-in for the sign-in service's proxy of the Play services library, as a library branch
// of TaggedListener reaches it: a remote service proxy (binder and descriptor).
package service;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

/**
 * Proxy of the sign-in service.
 */
public class ServiceProxy extends x_2 {

    public ServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService", 0);
    }
}
