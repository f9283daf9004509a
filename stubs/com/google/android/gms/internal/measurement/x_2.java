// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy for a remote service: the binder (b) and its interface descriptor (c).
 */
public class x_2 {

    public final IBinder b;
    public final String c;
    public final int code;

    public x_2(IBinder binder, String descriptor, int code) {
        this.b = binder;
        this.c = descriptor;
        this.code = code;
    }

    /** A new request parcel with the interface token written. */
    public Parcel e() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(c);
        return data;
    }

    /** Sends the request and returns the reply. */
    public Parcel c(Parcel data, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(transaction, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel f(Parcel data, int transaction) throws RemoteException {
        return c(data, transaction);
    }
}
