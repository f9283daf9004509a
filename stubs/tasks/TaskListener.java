// Plain stand-in for the play-services remote-call interface, as the library branch of
// app.callbacks.ResponseHandler implements it.
package tasks;

/** Runs a request against a client and answers a callback. */
public interface TaskListener {

    void onTask(Object request, Object callback);
}
