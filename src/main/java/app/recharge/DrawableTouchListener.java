/*
 * Routes touch events for several screens through one listener: the mode picks the behavior, and
 * the target is cast to the activity or holder that mode serves. Mode 0 moves focus to the DTH
 * amount field. Mode 1 shows a login password only while a finger rests on the field's right-hand
 * icon. Modes 2 and 3 open a phone-number picker from the mobile field's icon. Any other mode arms
 * or cancels a delayed runnable on a popup. Returning false lets the view keep its own handling,
 * and true consumes the event.
 */
package app.recharge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.transaction.PopupHolder;
import com.belvador.dashboard.DTHOperatorCheck;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.Postpaid;
import com.belvador.dashboard.Prepaid;

public final class DrawableTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch. The target must be the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int mode;
    public final Object target;

    public DrawableTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj;
        switch (mode) {
            case 0:
                ((DTHOperatorCheck) target).amountInput.requestFocus();
                // Returning false lets the touched view still process the tap, so focus moves
                // without the tap being swallowed.
                return false;
            case 1:
                // Action 1 is ACTION_UP. The right edge minus the width of compound drawable index
                // 2, the right-hand drawable, marks where the icon starts, so only touches over
                // the icon count. Lifting there sets input type 129, which is TYPE_CLASS_TEXT with
                // TYPE_TEXT_VARIATION_PASSWORD, and that masks the text again.
                if (motionEvent.getAction() == 1
                        && motionEvent.getRawX()
                            >= ((LoginActivity) target)
                                    .passwordInput
                                    .getRight()
                                    - ((LoginActivity) target)
                                            .passwordInput
                                            .getCompoundDrawables()[2]
                                            .getBounds()
                                            .width()) {
                    ((LoginActivity) target)
                            .passwordInput
                            .setInputType(129);
                    return true;
                } else if (motionEvent.getAction() == 0
                        && motionEvent.getRawX()
                            >= ((LoginActivity) target)
                                    .passwordInput
                                    .getRight()
                                    - ((LoginActivity) target)
                                            .passwordInput
                                            .getCompoundDrawables()[2]
                                            .getBounds()
                                            .width()) {
                    ((LoginActivity) target)
                            .passwordInput
                            .setInputType(InputType.TYPE_CLASS_TEXT);
                    // Pressing down (action 0) over the icon switches to plain text, so the
                    // password is visible only between press and release.
                    return true;
                } else {
                    return false;
                }
            case 2:
                // Only a release over the right-hand icon opens the picker. Any other action or
                // position is passed on by returning false.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP
                        || motionEvent.getRawX()
                            < ((Postpaid) target)
                                    .mobileInput
                                    .getRight()
                                    - ((Postpaid) target)
                                            .mobileInput
                                            .getCompoundDrawables()[2]
                                            .getBounds()
                                            .width()) {
                    return false;
                }
                Postpaid postpaid = (Postpaid) target;
                obj = new Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                ((Intent) obj).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // Request code 3 tags the picked result returned to this activity. Case 3 uses the
                // same code on the prepaid screen.
                postpaid.startActivityForResult((Intent) obj, 3);
                return true;
            case 3:
                if (motionEvent.getAction() != 1
                        || motionEvent.getRawX()
                            < ((Prepaid) target)
                                    .mobileNumberEdit
                                    .getRight()
                                    - ((Prepaid) target)
                                            .mobileNumberEdit
                                            .getCompoundDrawables()[2]
                                            .getBounds()
                                            .width()) {
                    return false;
                }
                Prepaid prepaid = (Prepaid) target;
                obj = new Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                ((Intent) obj).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                prepaid.startActivityForResult((Intent) obj, 3);
                return true;
            default:
                int action = motionEvent.getAction();
                int touchX = (int) motionEvent.getX();
                int touchY = (int) motionEvent.getY();
                PopupWindow popWindow = ((PopupHolder) target).popupWindow;
                // A press (action 0) inside the showing popup's bounds schedules pendingRunnable
                // after 250 ms. The bounds are checked with view-local getX and getY, from 0 up to
                // the popup's width and height. A release (action 1) removes it. So a hold of 250
                // ms or more lets it run, while a release after 100 ms leaves nothing to run.
                if (action == 0
                        && popWindow != null
                        && popWindow.isShowing()
                        && touchX >= 0
                        && touchX < ((PopupHolder) target).popupWindow.getWidth()
                        && touchY >= 0
                        && touchY < ((PopupHolder) target).popupWindow.getHeight()) {
                    ((PopupHolder) target).handler.postDelayed(((PopupHolder) target).pendingRunnable, 250);
                } else if (action == 1) {
                    ((PopupHolder) target).handler.removeCallbacks(((PopupHolder) target).pendingRunnable);
                }
                // Always false, so the popup's own touch handling still runs.
                return false;
        }
    }
}
