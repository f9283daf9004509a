/*
 * Client-side binder proxy with two calls that share one request layout: a binder from wrapper,
 * the name string, the int value and a binder from extra are written in that order and passed with
 * transaction code 2 (fetchInfo) or 3 (fetchStatus) to the inherited c call. The strong binder
 * read from the returned reply becomes an ObjectHolder through ObjectWrapper.fromBinder. The
 * receiving side must read the fields in the same order they are written.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x_2;

import parcel.ParcelUtils;

import wrapper.ObjectHolder;
import wrapper.ObjectWrapper;

public final class RemoteProxy extends x_2 {
  public final ObjectHolder fetchInfo(
    ObjectWrapper wrapper,
    String name,
    int value,
    ObjectWrapper extra
  ) throws RemoteException {
    Parcel data = e();
    ParcelUtils.writeBinder(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    ParcelUtils.writeBinder(data, extra);
    // transaction code 2
    Parcel reply = this.c(data, 2);
    ObjectHolder result = ObjectWrapper.fromBinder(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
  public final ObjectHolder fetchStatus(
    ObjectWrapper wrapper,
    String name,
    int value,
    ObjectWrapper extra
  ) throws RemoteException {
    Parcel data = this.e();
    ParcelUtils.writeBinder(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    ParcelUtils.writeBinder(data, extra);
    // transaction code 3
    Parcel reply = this.c(data, 3);
    ObjectHolder result = ObjectWrapper.fromBinder(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public RemoteProxy(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }
}
