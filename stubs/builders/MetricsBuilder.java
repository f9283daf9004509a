// Plain stand-in for the event transport library's client-metrics builder, as the library branch
// of app.callbacks2.CallbackHandler builds it.
package builders;

import java.util.ArrayList;

/** Collects the drop counts of the log sources. */
public class MetricsBuilder {

    public final int kind;
    public final ArrayList sources = new ArrayList();

    public MetricsBuilder(int kind) {
        this.kind = kind;
    }
}
