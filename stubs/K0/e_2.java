// Plain stand-in for the work library's work continuation under its obfuscated name (K0.e_2), as
// the library branch of app.util.AppConfig reaches it.
package K0;

import java.util.ArrayList;
import java.util.List;

/** Work requests to run together. */
public class e_2 {

    /** Log tag. */
    public static final String n = "WorkContinuationImpl";

    public final k_2 manager;
    public final List work;
    /** The ids of the work. */
    public final List k = new ArrayList();
    /** Whether it was enqueued already. */
    public boolean m;

    public e_2(k_2 manager, List work) {
        this.manager = manager;
        this.work = work;
    }
}
