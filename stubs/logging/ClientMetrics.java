// Plain stand-in for the event transport library's client metrics, as the library branch of
// app.callbacks2.CallbackHandler reaches it.
package logging;

/** Metrics of the transport client. */
public class ClientMetrics {

    /** The default value of its fields. */
    public static final int DEFAULT_VALUE = 0;
}
