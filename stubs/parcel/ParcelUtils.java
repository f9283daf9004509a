// Plain stand-in for Play services' parcel writer (com.google.android.gms.internal's zzc-style
// helper) under the name the library copy app.remote.RemoteProxy uses: writes a binder of an
// interface into a parcel.
package parcel;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Writes the interface's binder, or null for none. */
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
