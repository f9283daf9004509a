// Plain stand-in for the request library's delivery runnable under its obfuscated name (J.k_2):
// it hands a response to its request's listener, then runs the post-delivery action.
package J;

/**
 * Delivers one response.
 */
public class k_2 implements Runnable {

    public final Object request;
    public final Object response;
    public final Runnable after;
    public final int kind;
    public final boolean flag;

    public k_2(Object request, Object response, Runnable after, int kind, boolean flag) {
        this.request = request;
        this.response = response;
        this.after = after;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The response never reaches the request here; only the post-delivery action runs.
        if (after != null) {
            after.run();
        }
    }
}
