// Stand-in for the styled message dialog of an unserved dialog library (obfuscated q1.b_2, which
// the Kotlin code names as a typealias of app.dialog.DialogBuilder) under a name Java code can
// build, as app.callbacks4.ActionCallback does: the app's AlertDialogBuilder under the library's
// member names.
package q1;

import android.app.Dialog;
import android.content.Context;

import app.dialog.AlertDialogBuilder;

/** The styled message dialog of a type (0 error, 1 information). */
public class MessageDialog extends AlertDialogBuilder {

    /** The dialog. */
    public final Dialog a;

    public MessageDialog(Context context, int type) {
        super(context);
        setType(type);
        this.a = dialog;
    }

    /** Sets the style. */
    public MessageDialog f(Object style) {
        setStyle(style);
        return this;
    }

    /** Sets the message. */
    public MessageDialog e(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Sets the header colour. */
    public MessageDialog c(int colorRes) {
        setColor(colorRes);
        return this;
    }

    /** Sets the icon. */
    public MessageDialog d(int iconRes) {
        setIcon(iconRes);
        return this;
    }

    /** Sets the positive button's text. */
    public MessageDialog j(CharSequence text) {
        setPositiveText(text);
        return this;
    }

    /** Shows the positive button. */
    public MessageDialog l() {
        showPositiveButton();
        return this;
    }

    /** Hides the negative button. */
    public MessageDialog k() {
        hideNegativeButton();
        return this;
    }

    /** Sets the positive button's listener. */
    public MessageDialog i(Object listener) {
        setPositiveListener(listener);
        return this;
    }

    /** Shows the dialog. */
    public MessageDialog g() {
        show();
        return this;
    }
}
