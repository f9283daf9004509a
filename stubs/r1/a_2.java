// Plain stand-in for the styled dialog library's button listener under its obfuscated name
// (r1.a_2): b runs when the button is pressed. It is an app.actions.Executable, so the app's
// dialog builders (app.dialog.AlertDialogBuilder) run it when their button is pressed.
package r1;

/**
 * Runs when a dialog button is pressed.
 */
public interface a_2 extends app.actions.Executable {

    void b();

    @Override
    default void execute() {
        b();
    }
}
