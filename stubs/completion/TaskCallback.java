// Plain stand-in for the play-services result callback, as the library branch of
// app.callbacks.ResponseHandler reaches it.
package completion;

/** Told the failure of a call. */
public interface TaskCallback {

    void fail(Exception error);
}
