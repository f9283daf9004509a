package hooks;

/** A button action of the app's styled message dialog, under the name the AEPS screen uses. */
public interface Action {
    /**
     * Runs the button's action; it is not told which button was pressed.
     */
    void run();
}
