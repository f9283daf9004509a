/*
 * Acts on the DTH recharge confirmation dialog. Mode 0 submits the recharge using fields of the
 * parent listener's activity. Any other mode cancels and lets the recharge button be tapped again.
 */
package app.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.util.AppConfig;
import state.AmountState;
import registerReceiver.XmlBuilder;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.DTHOperatorCheck;

/**
 * Handles the click listener for the "Confirm" button in the recharge confirmation dialog.
 * Depending on the user's selected amount and system settings, it initiates
 * appropriate recharge method calls.
 */
public final class RechargeConfirmListener implements DialogInterface.OnClickListener {
  
  /**
   * 0 selects the confirm handler; any other value behaves as cancel.
   */
  public final int mode;
  public final DthOperatorClickListener parent;

  public RechargeConfirmListener(DthOperatorClickListener parent, int which) {
    mode = which;
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {

    switch (mode) {
      
      case 0: {
        // "Confirm" button was clicked.
        
        ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setClickable(false);
        // The positive button is made unclickable before the dialog is dismissed, so a second tap
        // cannot send the same recharge again.
        dialogInterface.dismiss();
        
        int u_num = AmountState.currentLevel;
        int v_num = AmountState.requiredLevel;
        
        // The secure path runs only when AmountState.currentLevel is above requiredLevel and
        // AppConfig.pgs is "1". Equal levels, for example 5 and 5, or any other pgs value use
        // submitRecharge. Both calls pass the same customer ID, amount, operator code,
        // "DTHRecharge" and saved password.
        if (u_num > v_num) {
          if (AppConfig.pgs.equals("1")) {
            parent.activity.submitSecureRecharge(
                parent.activity,
                parent.activity.customerIdInput.getText().toString(),
                XmlBuilder.textValue(parent.activity.amountInput),
                parent.activity.operatorCode,
                "DTHRecharge",
                BaseActivity.savedPassword);
          } else {
            parent.activity.submitRecharge(
                parent.activity,
                parent.activity.customerIdInput.getText().toString(),
                XmlBuilder.textValue(parent.activity.amountInput),
                parent.activity.operatorCode,
                "DTHRecharge",
                BaseActivity.savedPassword);
          }
        } else {
          parent.activity.submitRecharge(
              parent.activity,
              parent.activity.customerIdInput.getText().toString(),
              XmlBuilder.textValue(parent.activity.amountInput),
              parent.activity.operatorCode,
              "DTHRecharge",
              BaseActivity.savedPassword);
        }
        break;
      }

      // Cancel makes rechargeButton clickable again so the recharge can be started anew.
      default: {
        // "Cancel" button was clicked.
        parent.activity.rechargeButton.setClickable(true);
        dialogInterface.dismiss();
      }
    }

  }
}
