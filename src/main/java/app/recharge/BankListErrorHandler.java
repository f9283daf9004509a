/*
 * Handles a failed bank request for the SelfBankMaster screen, choosing the path by type: 0
 * handles the member's own bank accounts request, and any other value handles the bank list
 * request. Each path logs the error, closes the progress dialog and shows an error message built
 * from the request name and the error.
 */
package app.recharge;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.SelfBankMaster;

import logging.ErrorLogger;
import app.logging.formatLog;

public final class BankListErrorHandler implements g1.j_2 {
    public final int type;
    public final SelfBankMaster master;

    public BankListErrorHandler(SelfBankMaster selfBankMaster, int type) {
        this.type = type;
        this.master = selfBankMaster;
    }

    @Override
    public final void k(g1.n_2 error) {
        switch (this.type) {
            case 0: {
                // Unlike the bank list case, this path does not report to ErrorLogger.
                formatLog.logError("GetMemberSelfBank", new Object[]{formatLog.errorText(error, new StringBuilder("Error: "))}, error);
                BasePage.closeProgressDialog();
                SelfBankMaster selfBankMaster = this.master;
                BasePage.showMessage(selfBankMaster, R.drawable.error, BasePage.getErrorMessage(selfBankMaster, "GetMemberSelfBank", error));
                return;
            }
            // Every type other than 0 lands here, so only 0 selects the member bank path.
            default: {
                g1.q_2.b("GetBankList", formatLog.errorText(error, new StringBuilder("Error: ")));
                ErrorLogger.report(error);
                BasePage.closeProgressDialog();
                BasePage.closeProgressDialog();
                SelfBankMaster selfBankMaster = this.master;
                BasePage.showMessage(selfBankMaster, R.drawable.error, BasePage.getErrorMessage(selfBankMaster, "GetBankList", error));
                return;
            }
        }
    }
}
