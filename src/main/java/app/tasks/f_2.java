package app.tasks;

/**
 * The JSON converter that the request builders share (G1_2.jsonConverter): it holds the Gson instance (t)
 * that ConfigBuilder.mergeJson uses to turn an object into request fields.
 */
public final class f_2 {

    public final int kind;
    /** The Gson instance. */
    public final Object t;

    public f_2(int kind, Object gson) {
        this.kind = kind;
        // Held as Object, so a value of the wrong type fails only where it is cast.
        this.t = gson;
    }
}
