// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package futures;

/**
 * Marks a piece of work complete.
 */
public class Completer {

    public boolean completed;

    public void complete() {
        completed = true;
    }
}
