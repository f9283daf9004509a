// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * A task of the consent controller to run later; it is never run.
 */
public class DelayedTask {

    public final ConsentController controller;
    public final Object owner;
    public final int kind;
    public long delayMs;

    public DelayedTask(ConsentController controller, Object owner, int kind) {
        this.controller = controller;
        this.owner = owner;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        this.delayMs = delayMs;
    }
}
