/*
 * Toggles field visibility when a check box changes, with mode choosing the screen. Mode 0 drives
 * the AEPS settlement bank section and any other mode the KYC member-id section. The stored
 * activity is cast to the screen that matches the mode, so the mode passed at construction must
 * match the activity given.
 */
package app.recharge;

import android.widget.CompoundButton;

import com.belvador.dashboard.AEPSSettlement;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.New_KYCUpload;

import app.util.AppConfig;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BaseActivity activity;

    public CheckChangeListener(BaseActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                AEPSSettlement settlement = (AEPSSettlement) this.activity;
                // Unchecked shows the bank section (VISIBLE is 0). Checked hides it (GONE is 8)
                // and resets bankSpinner to its first item.
                if (!z) {
                    settlement.bankLayout.setVisibility(0);
                    return;
                } else {
                    settlement.bankLayout.setVisibility(8);
                    settlement.bankSpinner.setSelection(0);
                    return;
                }
            default:
                New_KYCUpload upload = (New_KYCUpload) this.activity;
                // Checked hides the member-id field and copies AppConfig.memberId into the screen.
                // Unchecked shows the field again and blanks memberId.
                if (z) {
                    upload.memberIdLayout.setVisibility(8);
                    upload.memberId = AppConfig.memberId;
                    return;
                }
                upload.memberIdLayout.setVisibility(0);
                upload.memberId = "";
                return;
        }
    }
}
