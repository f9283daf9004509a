// Plain stand-in for the crash reporter's session settings, as the library branch of
// app.callbacks.TaskCallable hands them to the session controller.
package settings;

/** Settings of crash reporting sessions. */
public class RetryPolicy {
}
