// Plain stand-in for the alert dialog controller's internals under its obfuscated name (f.e_2,
// the library's AlertController), as the default branch of ViewClickHandler reaches them: the three
// buttons with their click messages, the dialog and the handler that dismisses it. The app's
// dialogs come from the real androidx.appcompat.app.AlertDialog, whose controller wires its own
// button listener, so nothing in the app creates that branch.
package f;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class e_2 {
    /** The dialog the buttons belong to. */
    public DialogInterface b;
    /** The positive button and the message sent when it is clicked. */
    public Button k;
    public Message m;
    /** The negative button and its message. */
    public Button o;
    public Message q;
    /** The neutral button and its message. */
    public Button s;
    public Message u;
    /** Handles the button messages and, for what 1, dismisses the dialog. */
    public Handler K;
}
