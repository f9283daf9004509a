// Plain stand-in for the material library's clear-text end icon of a text field, as the library
// branch (action 9) of app.callbacks3.ActionClickListener reaches it.
package textfield;

import android.widget.EditText;

/** A text field with a clear button: its input, and the refresh of the icon's state. */
public class FormFieldHolder {

    public EditText textInput;

    /** Shows the clear icon only while the input has text. */
    public void refreshState() {
    }
}
