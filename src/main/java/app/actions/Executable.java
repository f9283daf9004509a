package app.actions;

/** A button action of the app's styled message dialog, under the name the Aadhaar Pay screen uses. */
public interface Executable {
    /**
     * Called with no arguments; the action reads what it needs from its own state.
     */
    void execute();
}
