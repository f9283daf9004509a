/*
 * Sets who a top-up request on the TopupRequest screen is sent to when one of two buttons becomes
 * checked. Mode 0 sets requestTo "2" with label "Admin", and any other mode sets "1" with
 * "Parent".
 */
package app.recharge;

import android.widget.CompoundButton;

import com.belvador.dashboard.TopupRequest;

public final class RequestPersonListener implements CompoundButton.OnCheckedChangeListener {
    public final int mSwitchingField;
    public final TopupRequest activity;

    public RequestPersonListener(TopupRequest topupRequest, int mode) {
        this.mSwitchingField = mode;
        this.activity = topupRequest;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mSwitchingField) {
            case 0:
                // Unchecking does nothing, so the values stay as set until the other button is
                // checked.
                if (isChecked) {
                    TopupRequest topupRequest = this.activity;
                    topupRequest.requestTo = "2";
                    topupRequest.requestToLabel = "Admin";
                    return;
                }
                return;
            default:
                if (isChecked) {
                    TopupRequest topupRequest = this.activity;
                    topupRequest.requestTo = "1";
                    topupRequest.requestToLabel = "Parent";
                    return;
                }
                return;
        }
    }
}
