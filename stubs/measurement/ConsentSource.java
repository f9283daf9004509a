// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * Where a consent value came from.
 */
public enum ConsentSource {
    UNSET,
    REMOTE_DEFAULT,
    REMOTE_DELEGATION,
    MANIFEST,
    INITIALIZATION,
    API,
    CHILD_ACCOUNT,
    TCF
}
