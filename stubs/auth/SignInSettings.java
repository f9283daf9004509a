// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package auth;

/** Sign-in options. */
public final class SignInSettings {
    public static final SignInSettings DEFAULT = new SignInSettings();
}
