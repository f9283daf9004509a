// Replaces appcompat's auto-complete text view internals (its pop-up and replaceText) under the
// name the library-only branch of app.recharge.ItemClickListener (kind 16) uses; nothing in the
// app creates that kind.
package autocomplete;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import app.transaction.PopupHolder;

/** An auto-complete text view with its suggestion pop-up. */
public class AutoCompleteView extends AutoCompleteTextView {
    public PopupHolder popupHolder = new PopupHolder();

    public AutoCompleteView(Context context) {
        super(context);
    }

    /** Puts the picked suggestion's text into the view. */
    public static void replaceText(AutoCompleteView view, Object item) {
        // Unlike AutoCompleteTextView.replaceText, this does not move the cursor to the end.
        view.setText(view.convertSelectionToString(item));
    }
}
