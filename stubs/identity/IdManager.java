// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package identity;

import android.content.Context;

import java.util.Collection;

/** The installation identifiers. */
public final class IdManager {
    public static final Object LOCK = new Object();

    public IdManager(Context context, String appIdentifier, Collection kits) {
    }
}
