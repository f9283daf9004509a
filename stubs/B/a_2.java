// Plain stand-in for the compat library's show-keyboard runnable under its obfuscated name
// (B.a_2), as the library branch of app.handler.ActionHandler posts it: shows the soft keyboard
// for the view.
package B;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a view. */
public class a_2 implements Runnable {

    public final int kind;
    public final View view;

    public a_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
