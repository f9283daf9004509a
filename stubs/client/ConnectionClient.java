// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package client;

import common.AccountAccessor;
import java.util.Set;

/**
 * An API client (app.play.ConnectionClient) with the members the library branches also call.
 */
public interface ConnectionClient extends app.play.ConnectionClient {

    void getRemoteService(AccountAccessor accessor, Set scopes);

    void disconnect(String reason);
}
