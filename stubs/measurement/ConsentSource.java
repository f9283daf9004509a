// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * Where a consent value came from.
 */
public enum ConsentSource {
    UNSET('-'),
    REMOTE_DEFAULT('0'),
    REMOTE_DELEGATION('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    API('4'),
    CHILD_ACCOUNT('5'),
    TCF('6');

    /** The character that stands for the source in a consent string. */
    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
