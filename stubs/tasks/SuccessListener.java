// Plain stand-in for a play-services task success listener, as the library copy
// app.transaction.TaggedDelegate implements it.
package tasks;

/** Told that a task succeeded. */
public interface SuccessListener {

    void onSuccess(Object result);
}
