// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package client;

import android.os.Parcel;

/**
 * The data of a request to a remote service; it writes nothing.
 */
public class RequestData {

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
