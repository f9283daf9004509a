/*
 * Rewrites the card number field after each edit: it strips all spaces and puts a space before
 * every fourth character, then puts the caret back. beforeTextChanged records the caret and
 * whether the edit removed text, and afterTextChanged uses those values, so the two must run in
 * that order for the same edit. The isUpdating flag, together with detaching the watcher while
 * setText runs, keeps the rewrite from triggering itself.
 */
package app.callbacks3;

import android.text.Editable;
import android.text.TextWatcher;

import com.nornenix.NPIPCreditCardActivity;

/**
 * Formats card number with spaces every 4 digits.
 */
public final class CardNumberFormatWatcher implements TextWatcher {
    public boolean isUpdating = false;
    public boolean isDeleting;
    public int selectionStart;

    public final NPIPCreditCardActivity activity;

    public CardNumberFormatWatcher(NPIPCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Remember the caret position and whether text is being removed
        selectionStart = activity.getCardNumberField().getSelectionStart();
        // More characters replaced than inserted means removal. For example, one backspace gives
        // count 1 and after 0.
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No implementation needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A nested call made while this method is still rewriting the field returns at once.
        if (isUpdating) return;
        isUpdating = true;

        if (s != null) {
            String input = s.toString();
            String noSpace = kotlin.text.StringsKt.replace(input, " ", "", false);
            StringBuilder formatted = new StringBuilder();

            for (int i = 0; i < noSpace.length(); i++) {
                // A space goes before index 4, 8 and so on, never at the end. For example,
                // "12345678" becomes "1234 5678", and "12345" becomes "1234 5".
                if (i > 0 && i % 4 == 0) formatted.append(" ");
                formatted.append(noSpace.charAt(i));
            }

            // Detach first so that setText does not run this watcher again; the watcher is
            // reattached once the caret is placed.
            activity.getCardNumberField().removeTextChangedListener(this);
            activity.getCardNumberField().setText(formatted.toString());

            int newCursor = isDeleting && selectionStart > 0
                    ? selectionStart - 1  // If deleting, move back by 1
                    : formatted.length(); // Otherwise, go to end

            // The old caret minus one can pass the new length when spaces were removed, so it is
            // clamped to the text length.
            activity.getCardNumberField().setSelection(Math.min(newCursor, formatted.length()));
            activity.getCardNumberField().addTextChangedListener(this);
        }
        isUpdating = false;
    }
}
