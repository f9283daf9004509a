// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package identity;

import android.content.Context;

/** Whether automatic data collection is on; never, here. */
public final class DataCollectionChecker {
    public static DataCollectionChecker forContext(Context context) {
        return new DataCollectionChecker();
    }

    public boolean isEnabled() {
        return false;
    }
}
