// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package sdk;

/** Told when the kits have started. */
public interface InitCallback {
}
