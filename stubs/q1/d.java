// Stand-in for the styled message dialog of an unserved dialog library under its obfuscated name
// (q1.d), as app.callbacks4.ActionCallback builds it (the bill details dialog): the app's
// AlertDialogBuilder under the library's member names.
package q1;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.dialog.AlertDialogBuilder;

/** The styled message dialog with a title. */
public class d extends AlertDialogBuilder {

    /** The dialog. */
    public final Dialog a;
    /** The dialog's view. */
    public final View b;

    public d(Context context) {
        super(context);
        this.a = dialog;
        this.b = view;
    }

    /** Sets the title. */
    public d f(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** Sets the message. */
    public d e(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Sets the header colour. */
    public d c(int colorRes) {
        setColor(colorRes);
        return this;
    }

    /** Sets the icon. */
    public d d(int iconRes) {
        setIcon(iconRes);
        return this;
    }

    /** Sets the positive button's text. */
    public d j(CharSequence text) {
        setPositiveText(text);
        return this;
    }

    /** Shows the positive button. */
    public d l() {
        showPositiveButton();
        return this;
    }

    /** Hides the negative button. */
    public d k() {
        hideNegativeButton();
        return this;
    }

    /** Sets the positive button's listener. */
    public d i(Object listener) {
        setPositiveListener(listener);
        return this;
    }

    /** Shows the dialog. */
    public d g() {
        show();
        return this;
    }
}
