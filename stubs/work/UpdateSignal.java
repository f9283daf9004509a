// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package work;

/**
 * The result of a worker that asks to run again.
 */
public class UpdateSignal {
}
