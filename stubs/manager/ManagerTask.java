// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package manager;

import client.ConnectionClient;
import com.google.android.gms.common.b_2;
import common.AccountAccessor;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The connection of one API client: its manager, key, client, account accessor and scopes.
 */
public class ManagerTask {

    public Manager manager = new Manager();
    public Object apiKey;
    public boolean connected;
    public ConnectionClient client;
    public AccountAccessor accessor;
    public Set scopes;

    public void onFailure(b_2 result) {
    }

    /** The client manager: the clients by key. */
    public static class Manager {

        public final Map clients = new HashMap();
    }
}
