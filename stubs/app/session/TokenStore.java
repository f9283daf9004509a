// Plain stand-in for a session token store (a library internal reached by the library branch of
// app.support.PaymentCallback).
package app.session;

/** Keeps session tokens. */
public class TokenStore {
}
