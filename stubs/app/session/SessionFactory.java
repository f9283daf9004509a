// Plain stand-in for a session factory (a library internal built by the library branch of
// app.support.PaymentCallback).
package app.session;

import android.content.Context;

/** Makes sessions from a context and a token store. */
public class SessionFactory {

    public final Context context;
    public final TokenStore tokenStore;

    public SessionFactory(Context context, TokenStore tokenStore) {
        this.context = context;
        this.tokenStore = tokenStore;
    }
}
