// Plain stand-in for the play-services location callback, as the library copy
// app.transaction.TaggedDelegate notifies it.
package location;

import com.google.android.gms.location.LocationResult;

/** Told new locations. */
public interface LocationListener {

    void onLocationResult(LocationResult result);
}
