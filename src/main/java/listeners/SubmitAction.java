package listeners;

/** A button action of the app's styled message dialog. */
public interface SubmitAction {
    /**
     * When DialogButtonListener runs this, the dialog has already closed.
     */
    void onClick();
}
