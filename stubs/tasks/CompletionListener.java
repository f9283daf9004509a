// Plain stand-in for a play-services task completion listener, as the library copy
// app.transaction.TaggedDelegate implements it.
package tasks;

/** Told that a task completed. */
public interface CompletionListener {

    void onComplete();
}
