package disposables;

/**
 * Something a dialog's action holds that is released when the dialog closes.
 */
public interface Disposable {

    /** Releases what this holds. */
    void dispose();
}
