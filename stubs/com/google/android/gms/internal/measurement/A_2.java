// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

/**
 * The proxy of the install referrer service.
 */
public class A_2 extends x_2 implements C_2 {

    public A_2(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}
