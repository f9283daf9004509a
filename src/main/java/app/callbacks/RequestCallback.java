package app.callbacks;

/** A request of the app as its error listener sees it: the context the error is shown in. */
public final class RequestCallback {
    /**
     * A plain Object, so users must cast it before using it as a context.
     */
    public Object context;
}
