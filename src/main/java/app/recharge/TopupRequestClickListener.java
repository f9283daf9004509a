/*
 * Handles two buttons on the TopupRequest screen, chosen by mode. Mode 0 opens a system chooser
 * for an image, and the result returns to the screen under its galleryRequestCode. Any other mode
 * checks the form in this order: payment mode, amount present and positive, remarks, request
 * person, and bank when the bank spinner is visible. It then stores the bank and payment mode
 * codes on the screen and calls onWalletSelected(1). A failed check shows a message, and some
 * failures also move focus to the field at fault.
 */
package app.recharge;

import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.TopupRequest;

import app.util.AppConfig;
import app.model.BankAccount;
import registerReceiver.XmlBuilder;

public final class TopupRequestClickListener implements View.OnClickListener {
    public final int mSwitchingField;
    public final TopupRequest activity;

    public TopupRequestClickListener(TopupRequest topupRequest, int mode) {
        this.mSwitchingField = mode;
        this.activity = topupRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mSwitchingField) {
            case 0:
                Intent intent_Chooser = new Intent();
                intent_Chooser.setType("image/*");
                intent_Chooser.setAction("android.intent.action.GET_CONTENT");
                this.activity.startActivityForResult(Intent.createChooser(intent_Chooser, "Select Picture"), this.activity.galleryRequestCode);
                return;
            default:
                TopupRequest topupRequest = this.activity;
                View toFocus;
                // The amount is parsed only when the box has text. An empty box leaves
                // unusedCounter at its old value, but the empty check below refuses it first.
                if (XmlBuilder.textLength(topupRequest.amountEdit) != 0) {
                    // Parsed before validation; non-numeric text counts as 0, which the amount
                    // check below refuses.
                    try {
                        topupRequest.unusedCounter = Integer.parseInt(topupRequest.amountEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        topupRequest.unusedCounter = 0;
                    }
                }
                // Position 0 counts as no choice, so it fails the same way as nothing selected.
                if (topupRequest.paymentModeSpinner.getSelectedItemPosition() <= 0) {
                    BasePage.showMessage(topupRequest, 2131230943, topupRequest.getResources().getString(2131886712));
                    toFocus = topupRequest.paymentModeSpinner;
                } else {
                    if (XmlBuilder.textLength(topupRequest.amountEdit) == 0) {
                        BasePage.showMessage(topupRequest, 2131230943, topupRequest.getResources().getString(2131886666));
                        toFocus = topupRequest.amountEdit;
                    } else if (topupRequest.unusedCounter <= 0) {
                        BasePage.showMessage(topupRequest, 2131230943, topupRequest.getResources().getString(2131886673));
                        toFocus = topupRequest.amountEdit;
                    } else if (XmlBuilder.textLength(topupRequest.referenceEdit) == 0) {
                        BasePage.showMessage(topupRequest, 2131230943, "Please Enter Remarks");
                        toFocus = topupRequest.referenceEdit;
                    } else {
                        // If neither radio button is checked, a message is shown without moving
                        // focus.
                        if (!topupRequest.selfRadio.isChecked() && !topupRequest.parentRadio.isChecked()) {
                            BasePage.showMessage(topupRequest, 2131230943, "Please Select Request Person");
                            return;
                        }
                        if (topupRequest.bankSpinner.getVisibility() == View.VISIBLE) {
                            // The spinner position indexes bankList directly, so position 0 is
                            // refused here and entry 0 of bankList is never chosen.
                            if (topupRequest.bankSpinner.getSelectedItemPosition() <= 0) {
                                BasePage.showMessage(topupRequest, 2131230943, "Please Select Bank");
                                topupRequest.bankSpinner.requestFocus();
                                return;
                            }
                            BankAccount selected_Item = (BankAccount) topupRequest.bankList.get(topupRequest.bankSpinner.getSelectedItemPosition());
                            // bankId is parsed as an integer, so non-numeric text throws
                            // NumberFormatException out of onClick.
                            topupRequest.bankCode = Integer.parseInt(selected_Item.bankId);
                            topupRequest.receiptRemark = selected_Item.accountNumber;
                        }
                        String text_Receipt = topupRequest.paymentModeSpinner.getSelectedItem().toString();
                        // The payment mode name shown in the spinner is looked up in
                        // BasePage.paymentModeIds.
                        topupRequest.walletTypeCode = (Integer) BasePage.paymentModeIds.get(text_Receipt);
                        try {
                            if (AppConfig.walletMode == 2) {
                                BaseActivity.selectedWalletIndex = 1;
                            } else {
                                BaseActivity.selectedWalletIndex = 1;
                            }
                            // Either walletMode leaves selectedWalletIndex at 1 before
                            // onWalletSelected(1) runs. Exceptions from that call are only
                            // printed.
                            topupRequest.onWalletSelected(1);
                            return;
                        } catch (Exception __) {
                            __.printStackTrace();
                            return;
                        }
                    }
                }
                // Reached only by the payment mode, amount and remarks failures, which set
                // toFocus; the other failures return earlier.
                toFocus.requestFocus();
                return;
        }
    }
}
