// Plain stand-in for a library internal under the name a library branch of the app's dispatch
// classes reaches it (the callbacks ResponseHandler): the main-thread wrapper of a service call's
// callback.
package dispatch;

/**
 * Passes the result of a service call to its callback.
 */
public class MainThreadCallback {

    public final Object callback;

    public MainThreadCallback(Object callback) {
        this.callback = callback;
    }
}
