// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package tasks;

/**
 * The completion source of a task: keeps its result.
 */
public class TaskSource {

    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        // A second call overwrites the result here, whereas the Play services completion source
        // throws once the task is complete.
        this.result = result;
        this.complete = true;
    }
}
