package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import app.dialog.AlertDialogBuilder;

/**
 * Two dialogs under one name: built with a context and a type it is the app's styled message
 * dialog (see {@link AlertDialogBuilder}); built empty and filled in it is the location
 * permission prompt (see {@link PermissionDialog}).
 */
public final class DialogBuilder {
    // the permission prompt
    public Object context;
    public Object callback;
    public Object listener;
    public int timeout;
    public String message;
    private int style;

    // the styled message dialog
    private final AlertDialogBuilder styled;
    /**
     * Both stay null in a prompt built with the empty constructor.
     */
    public final Dialog dialog;
    public final Button button;

    /**
     * Without the styled dialog, the styled-dialog methods below must not be called on an instance
     * built this way.
     */
    public DialogBuilder() {
        this.styled = null;
        this.dialog = null;
        this.button = null;
    }

    /** type 0 is an error dialog, 1 an information dialog; the caller sets the colours. */
    public DialogBuilder(Context context, int type) {
        this.context = context;
        this.styled = new AlertDialogBuilder(context);
        this.styled.setType(type);
        // dialog and button are read from the styled dialog once, right after setType; later
        // changes there are not seen here.
        this.dialog = styled.dialog;
        this.button = styled.button;
    }

    // region permission prompt

    public void style(int style) {
        this.style = style;
    }

    public Dialog create() {
        PermissionDialog prompt = new PermissionDialog();
        // create() needs context to be an Activity; any other type throws ClassCastException.
        prompt.activity = (Activity) context;
        prompt.listener = listener;
        prompt.callback = callback;
        prompt.timeout = timeout;
        prompt.message = message;
        // style is 0 when style(int) was never called.
        prompt.setStyle(style);
        return prompt.build();
    }

    // endregion

    // region styled message dialog

    public void setStyle(Object style) {
        styled.setStyle(style);
    }

    public void setMessage(CharSequence message) {
        styled.setMessage(message);
    }

    public void setIcon(int res) {
        styled.setIcon(res);
    }

    public void setImage(int drawableRes) {
        styled.setImage(drawableRes);
    }

    public void show() {
        styled.show();
    }

    public void showDialog() {
        styled.showDialog();
    }

    // endregion
}
