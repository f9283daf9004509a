/*
 * Watches a text field on the ChangePwd screen and shows a resource message whenever the current
 * text holds any character from a forbidden set. The mode given at construction picks the set.
 * Mode 0 uses a fixed set of single quote, double quote and space. Any other mode reads the
 * screen's restrictedChars array. Only onTextChanged does any work.
 */
package app.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.norvalia.BasePage;
import com.belvador.dashboard.ChangePwd;

public final class ChangePwdTextWatcher implements TextWatcher {
    /**
     * Picks the character set that onTextChanged checks: 0 means the fixed set, and any other
     * value means restrictedChars.
     */
    public final int mSwitchingField;
    public final ChangePwd pwd;

    public ChangePwdTextWatcher(ChangePwd pwd, int mode) {
        this.mSwitchingField = mode;
        this.pwd = pwd;
    }

    private final void afterTextCheck(Editable editable) {
    }

    private final void afterTextAudit(Editable editable) {
    }

    private final void beforeTextAudit(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeTextCheck(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mSwitchingField) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mSwitchingField) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Becomes TRUE once any forbidden character is found, so empty text never raises the
        // message.
        Boolean bls_State = Boolean.FALSE;
        ChangePwd switch_Case = this.pwd;
        switch (this.mSwitchingField) {
            case 0:
                // Logs only the field length on every keystroke.
                String toString_1 = charSequence.toString();
                Log.d("text", "length=" + toString_1.length());
                // Example: typing "a b" gives text that contains a space, so the message is shown.
                char[] array = {'\'', '\"', ' '};
                // The loop does not stop at the first match; it checks all three characters
                // against the whole text.
                for (int index = 0; index < 3; index++) {
                    if (toString_1.contains(Character.toString(array[index]))) {
                        bls_State = Boolean.TRUE;
                    }
                }
                if (bls_State.booleanValue()) {
                    // The whole text is checked again on each change, so the message repeats on
                    // every keystroke while a forbidden character stays in the field.
                    BasePage.showMessage(switch_Case, 2131230943, switch_Case.getResources().getString(2131886725));
                    return;
                }
                return;
            default:
                String text = charSequence.toString();
                // The array is read from the screen on every change, so a change to
                // restrictedChars applies from the next keystroke on. An empty array never shows
                // the message.
                char[] iterator_Character = switch_Case.restrictedChars;
                int length_List = iterator_Character.length;
                for (int index = 0; index < length_List; index++) {
                    if (text.contains(Character.toString(iterator_Character[index]))) {
                        bls_State = Boolean.TRUE;
                    }
                }
                if (bls_State.booleanValue()) {
                    BasePage.showMessage(switch_Case, 2131230943, switch_Case.getResources().getString(2131886725));
                    return;
                }
                return;
        }
    }
}
