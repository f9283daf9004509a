// Plain stand-in for a play-services task failure listener, as the library copy
// app.transaction.TaggedDelegate implements it.
package tasks;

/** Told that a task failed. */
public interface FailureListener {

    void onError(Exception exception);
}
