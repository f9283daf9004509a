// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package kit;

/** A kit. */
public abstract class Kit {
    public abstract String getIdentifier();
}
