// Replaces an unserved styled-dialog library's builder (its obfuscated name, P1.l_2): a coloured
// header with an icon, a message and up to two buttons. The work is done by the app's own
// app.dialog.AlertDialogBuilder; these are its short-named calls.
package P1;

import android.content.Context;

import app.dialog.AlertDialogBuilder;

/**
 * The styled message dialog under the library's member names.
 */
public class l_2 extends AlertDialogBuilder {
    /** The dialog being built (an androidx AlertDialog). */
    public final Object t;

    public l_2(Context context) {
        super(context);
        this.t = dialog;
    }

    /** Title. */
    public l_2 A(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** Message. */
    public l_2 o(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Header colour resource. */
    public l_2 m(int colorRes) {
        setBackgroundColor(colorRes);
        return this;
    }

    /** Header icon resource. */
    public l_2 n(int drawableRes) {
        setIcon(drawableRes);
        return this;
    }

    /** Positive button text. */
    public l_2 w(CharSequence text) {
        setPositiveText(text);
        return this;
    }

    /** Positive button text colour resource. */
    public l_2 y(int colorRes) {
        setPositiveTextColor(colorRes);
        return this;
    }

    /** Shows the positive button. */
    public l_2 x() {
        setupButtons();
        return this;
    }

    /** Negative button text. */
    public l_2 q(CharSequence text) {
        setNegativeText(text);
        return this;
    }

    /** Shows the negative button. */
    public l_2 s() {
        showNegativeButton();
        return this;
    }

    /** Styles the negative button. */
    public l_2 r() {
        applyNegativeStyle();
        return this;
    }

    /** Runs the listener after the positive button closes the dialog. */
    public l_2 v(Object listener) {
        setOnPositiveClick(listener);
        return this;
    }

    /** Runs the listener after the negative button closes the dialog. */
    public l_2 p(Object listener) {
        setNegativeListener(listener);
        return this;
    }

    /** Shows the dialog. */
    public l_2 B() {
        show();
        return this;
    }
}
