/*
 * Handles touches on the prepaid operator check screen, with a mode fixed at construction choosing
 * the behaviour. Modes 0 and 1 treat a finger lift over the right-hand icon of the mobile number
 * or amount field as a button press, opening the contact picker or the plan viewer. Any other mode
 * just moves focus to the amount field.
 */
package app.recharge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.PrepaidOperatorCheck;
import com.belvador.dashboard.ViewPlans;

public final class DrawableTouchListener2 implements View.OnTouchListener {
    public final int mode;
    public final PrepaidOperatorCheck activity;

    public DrawableTouchListener2(PrepaidOperatorCheck activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // A tap on the right-hand drawable opens the contact picker
                if (motionEvent.getAction() != 1 || motionEvent.getRawX() < this.activity.mobileNumberEdit.getRight() - this.activity.mobileNumberEdit.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                // Asking for the phone-number content type limits the picker to phone entries. The
                // result comes back to the activity under request code 3.
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                this.activity.startActivityForResult(intent, 3);
                return true;
            case 1:
                // Action 1 is ACTION_UP, and index 2 of getCompoundDrawables is the right-hand
                // drawable. So only a lift at or beyond the field's right edge minus the icon
                // width counts; any other touch returns false and reaches the field as usual.
                if (motionEvent.getAction() != 1 || motionEvent.getRawX() < this.activity.amountEdit.getRight() - this.activity.amountEdit.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                String str = this.activity.pendingValue;
                // An empty plan link gives an error instead. With an operator chosen (spinner
                // position above 0), the message says the link is unavailable; otherwise it shows
                // the operator error text. The touch is consumed either way.
                if (str == null || str.isEmpty()) {
                    PrepaidOperatorCheck prepaidOperatorCheck = this.activity;
                    BasePage.showMessage(prepaidOperatorCheck, R.drawable.error, prepaidOperatorCheck.operatorSpinner.getSelectedItemPosition() > 0 ? "URL Not Available" : prepaidOperatorCheck.getResources().getString(R.string.operatorerr));
                    return true;
                }
                Intent intent2 = new Intent(this.activity, ViewPlans.class);
                intent2.putExtra("link", this.activity.pendingValue);
                this.activity.startActivity(intent2);
                return true;
            default:
                // Returning false after requesting focus lets the view's own touch handling go on.
                this.activity.amountEdit.requestFocus();
                return false;
        }
    }
}
