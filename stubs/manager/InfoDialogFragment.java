// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package manager;

import client.ConnectionClient;
import java.util.Set;

/**
 * The sign-in coordinator of a connection.
 */
public class InfoDialogFragment {

    public ManagerTask task;
    public Set scopes;
    public ConnectionClient signInClient;
}
