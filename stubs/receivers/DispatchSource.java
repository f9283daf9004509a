// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package receivers;

/**
 * The current value that listeners are told.
 */
public class DispatchSource {

    public Object current;
}
