/*
 * Reacts to focus changes in one of two ways, picked by mode. Mode 0 starts a DTH operator lookup
 * when the customer ID field loses focus. Any other mode forwards the change to the listener held
 * in the SearchView's g0.
 */
package app.recharge;

import android.view.KeyEvent;
import android.view.View;

import app.searchview.SearchView;

import com.belvador.dashboard.DTHOperatorCheck;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public SearchFocusChangeListener(KeyEvent.Callback callback, int i) {
        mode = i;
        target = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        KeyEvent.Callback obj;
        switch (mode) {
            case 0:
                // Acts only on focus loss, and only with at least 8 characters that differ from
                // lastCheckedId. Prefixes containing 30, 11, 12, 13 or 10, or equal to 025 or 015,
                // are skipped; MultiTextWatcher mode 0 gives these an expected length. For
                // example, "4561234567" triggers fetchOperator and "3012345678" does not.
                // lastCheckedId is not updated here.
                if (!hasFocus) {
                    if (((DTHOperatorCheck) target).customerIdInput.getText().length() >= 8
                            && !((DTHOperatorCheck) target).lastCheckedId.equals(
                                    ((DTHOperatorCheck) target).customerIdInput.getText().toString())) {
                        String firststring =
                                ((DTHOperatorCheck) target).customerIdInput.getText().toString().substring(0, 3);
                        if (!firststring.contains("30")
                                && !firststring.contains("11")
                                && !firststring.contains("12")
                                && !firststring.contains("13")
                                && !firststring.contains("10")
                                && !firststring.equals("025")
                                && !firststring.equals("015")) {
                            ((DTHOperatorCheck) target).fetchOperator(((DTHOperatorCheck) target).customerIdInput.getText().toString());
                            break;
                        }
                    }
                }
                break;
            default:
                obj = target;
                SearchView.OnFocusChangeListener onFocusChangeListener =
                        ((SearchView) obj).g0;
                if (onFocusChangeListener != null) {
                    // The SearchView itself is passed as the view, not the inner view whose focus
                    // changed.
                    onFocusChangeListener.onFocusChange(((SearchView) obj), hasFocus);
                    break;
                }
                break;
        }
    }
}
