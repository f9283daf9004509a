// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package kit;

/** The initialisation callback that does nothing. */
public final class DefaultCallbacks implements sdk.InitCallback {
    public static final DefaultCallbacks NONE = new DefaultCallbacks();
}
