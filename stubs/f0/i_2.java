// Plain stand-in for the emoji library's edit-text watcher under its obfuscated name (f0.i_2), as
// the library constructor of app.callbacks4.ActionCallback adds it; it changes no text.
package f0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watches an edit text for emoji. */
public class i_2 implements TextWatcher {

    public final EditText editText;

    public i_2(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
