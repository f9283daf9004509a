// Plain stand-in for the material library's password toggle end icon of a text field, as the
// library branch (action 11) of app.callbacks3.ActionClickListener reaches it.
package textfield;

import android.widget.EditText;

/** A password field with a show/hide toggle: its input, and the refresh of the icon's state. */
public class PasswordToggleHolder {

    public EditText textInput;

    /** Sets the toggle's checked state from the input's transformation. */
    public void refreshState() {
    }
}
