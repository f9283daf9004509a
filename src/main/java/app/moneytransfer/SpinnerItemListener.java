/*
 * Reacts to selections in two spinners of the DMRCMNBMTSend screen, chosen by type: 0 is a mode
 * spinner that switches which input layouts are visible, and any other value is a bank spinner
 * that records the chosen bank. The bank choice is stored in the static fields bankPp and
 * lastResultCode. BeneficiaryCallback later puts bankPp into its request XML and uses
 * lastResultCode to pick its dialog. Clearing a selection does nothing in either case.
 */
package app.moneytransfer;

import android.view.View;
import android.widget.AdapterView;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;

import java.util.ArrayList;

import app.model.BankItem;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final DMRCMNBMTSend transfer;

    public SpinnerItemListener(DMRCMNBMTSend dmrcmnbmtSend, int i) {
        this.type = i;
        this.transfer = dmrcmnbmtSend;
    }

    private void onNothingSelectedForMode(AdapterView<?> adapterView) {
    }

    private void onNothingSelectedForBank(AdapterView<?> adapterView) {
    }

    private void onModeSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Every mode change clears selectedValue and hides these four layouts. Position 3 then
        // shows account and UPI and hides bank; position 2 shows bank, account and IFSC and hides
        // UPI. Any other position leaves all four hidden and leaves bank and UPI as they were.
        transfer.selectedValue = "";
        transfer.verifyLayout.setVisibility(View.GONE);
        transfer.statusLayout.setVisibility(View.GONE);
        transfer.accountLayout.setVisibility(View.GONE);
        transfer.ifscLayout.setVisibility(View.GONE);
        if (i == 3) {
            transfer.bankLayout.setVisibility(View.GONE);
            transfer.accountLayout.setVisibility(View.VISIBLE);
            transfer.ifscLayout.setVisibility(View.GONE);
            transfer.upiLayout.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            transfer.bankLayout.setVisibility(View.VISIBLE);
            transfer.accountLayout.setVisibility(View.VISIBLE);
            transfer.ifscLayout.setVisibility(View.VISIBLE);
            transfer.upiLayout.setVisibility(View.GONE);
        }
    }

    private void onBankSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ArrayList items = (ArrayList) transfer.permissionHelper.items;
        // The position indexes permissionHelper.items directly, so that list must follow the
        // adapter's order; a position past its end throws.
        BankItem item = (BankItem) items.get(i);
        DMRCMNBMTSend.bankPp = item.code;
        DMRCMNBMTSend.lastResultCode = item.type;
        // The selected bank's type decides which key values are used
        if (DMRCMNBMTSend.lastResultCode == 1) {
            transfer.wadhKey = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
            transfer.posKey = "18c3ZWsNqKawHPjbCK/tcjX+f8ey4xeESK75RMonvGe=";
        } else if (DMRCMNBMTSend.lastResultCode == 3) {
            transfer.posKey = "TF/hjOkv2c1UN8iigXfnlaLFs+ug87b06OCTbp6wgCt=";
        } else {
            transfer.wadhKey = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
            transfer.posKey = "E0jbV/S3LflUOQcuOn7SViP0VUPg3FHOSznhgjoEsfi=";
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.type) {
            case 0:
                onModeSelected(parent, view, position, id);
                return;
            default:
                onBankSelected(parent, view, position, id);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (this.type) {
            case 0:
                onNothingSelectedForMode(parent);
                return;
            default:
                onNothingSelectedForBank(parent);
                return;
        }
    }
}
