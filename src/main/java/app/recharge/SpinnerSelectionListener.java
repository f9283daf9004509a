/*
 * One item-selected listener serves many screens. kind picks the case, and target is the object
 * that case casts and updates, so each kind must be paired with a target of the matching type or
 * the cast throws ClassCastException. Most cases copy data from the chosen item into fields on the
 * screen, such as operator code, name and id, bank id and account, or a remark, and show or hide
 * layouts. Several treat position 0 as a placeholder. Operator cases also write the static
 * BaseActivity.savedPassword, and click listeners such as the postpaid and AEPS ones read the
 * fields set here when building their requests.
 */
package app.recharge;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.searchview.SearchView;

import app.adapters.ListItemAdapter;
import app.banks.SettlementBank;
import app.billing.RemarkHolder;
import app.model.BankAccount;
import app.model.DiscountItem;
import app.model.OperatorInfo;
import app.util.AppConfig;

import com.belvador.dashboard.AEPSSettlement;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.DTH;
import com.belvador.dashboard.DTHOperatorCheck;
import com.belvador.dashboard.DiscountMatrix;
import com.belvador.dashboard.OServicesInput;
import com.belvador.dashboard.OfflineTranscation;
import com.belvador.dashboard.Postpaid;
import com.belvador.dashboard.Prepaid;
import com.belvador.dashboard.PrepaidOperatorCheck;
import com.belvador.dashboard.TopupRequest;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsFundsettlemnt;

import java.util.ArrayList;
import java.util.Arrays;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Picks the case in onItemSelected: 0 to 15 each have one, and any other value goes to the
     * SearchView case.
     */
    public final int kind;
    /**
     * Cast to the type its case expects; for kind 13 it is a Kotlin Ref.ObjectRef holding a
     * Spinner.
     */
    public final Object target;

    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                // Position 0 is skipped and leaves the account field as it was; bankList must line
                // up with the spinner positions, and bankId must be numeric or parseInt throws.
                // The bank id feeds BID and the account number feeds ACNO in
                // AepsSettlementClickListener.
                if (position > 0) {
                    AEPSSettlement settlement = (AEPSSettlement) target;
                    BankAccount bank = (BankAccount) settlement.bankList.get(position);
                    settlement.selectedBankId = Integer.parseInt(bank.bankId);
                    settlement.accountEdit.setText(bank.accountNumber);
                    // Once a saved account fills the account field, the field is locked.
                    settlement.accountEdit.setEnabled(false);
                }
                return;
            case 1: {
                DTH dth = (DTH) target;
                OperatorInfo operator = dth.operatorAdapter.getOperator(position);
                // The operator code (savedPassword) is static on BaseActivity and shared by every screen; the last
                // selection on any screen overwrites it.
                BaseActivity.savedPassword = operator.smsCode;
                dth.operatorName = operator.serviceName;
                dth.serviceId = operator.serviceId;
                // The notice row is shown (0, VISIBLE) only for a non-empty customerCare text and
                // hidden (8, GONE) otherwise; cases 2, 6, 7 and 8 repeat this pattern.
                if (operator.customerCare != null && !operator.customerCare.equals("")) {
                    dth.noticeLayout.setVisibility(0);
                    dth.noticeText.setText(operator.customerCare);
                } else {
                    dth.noticeLayout.setVisibility(8);
                }
                return;
            }
            case 2: {
                DTHOperatorCheck dthCheck = (DTHOperatorCheck) target;
                OperatorInfo operator = dthCheck.operatorAdapter.getOperator(position);
                // Same steps as case 1, on a DTHOperatorCheck target.
                BaseActivity.savedPassword = operator.smsCode;
                dthCheck.operatorName = operator.serviceName;
                dthCheck.serviceId = operator.serviceId;
                if (operator.customerCare != null && !operator.customerCare.equals("")) {
                    dthCheck.noticeLayout.setVisibility(0);
                    dthCheck.noticeText.setText(operator.customerCare);
                } else {
                    dthCheck.noticeLayout.setVisibility(8);
                }
                return;
            }
            case 3: {
                DiscountMatrix matrix = (DiscountMatrix) target;
                ArrayList list = matrix.discountList;
                // Nothing loads while discountList is null or empty; otherwise the id of the item
                // at this position is parsed and that matrix is loaded.
                if (list != null && list.size() > 0) {
                    matrix.loadDiscountMatrix(Integer.parseInt(((DiscountItem) matrix.discountList.get(position)).id));
                }
                return;
            }
            case 4:
                // Position 0 clears the shared operator code to an empty string; other positions
                // read smsCode directly from the adapter's items list.
                BaseActivity.savedPassword = position > 0
                        ? ((OperatorInfo) ((ArrayList) ((OServicesInput) target).operatorAdapter.items).get(position)).smsCode
                        : "";
                return;
            case 5: {
                OfflineTranscation offline = (OfflineTranscation) target;
                // The selected item's text is stored as selectedService and also used as the key
                // into serviceTypes, whose value picks the table and adapter tag: 0 uses
                // prepaidTable with pr, 1 uses dthTable with d, and 2 uses postpaidTable with po.
                String selected = offline.selectedService = offline.serviceSpinner.getSelectedItem().toString();
                if ((offline.serviceType = (String) offline.serviceTypes.get(selected)).equals("0")) {
                    offline.operatorList = new com.norvalia.BasePage().loadOperators(offline, offline.prepaidTable);
                    ListItemAdapter adapter = new ListItemAdapter(offline, offline.operatorList, "pr");
                    offline.operatorView.setAdapter(adapter);
                }
                if (offline.serviceType.equals("1")) {
                    offline.operatorList = new com.norvalia.BasePage().loadOperators(offline, offline.dthTable);
                    ListItemAdapter adapter = new ListItemAdapter(offline, offline.operatorList, "d");
                    offline.operatorView.setAdapter(adapter);
                }
                // At most one of the three tests can match; any other type value leaves the
                // previous operator list and adapter in place.
                if (offline.serviceType.equals("2")) {
                    offline.operatorList = new com.norvalia.BasePage().loadOperators(offline, offline.postpaidTable);
                    ListItemAdapter adapter = new ListItemAdapter(offline, offline.operatorList, "po");
                    offline.operatorView.setAdapter(adapter);
                }
                return;
            }
            case 6: {
                Postpaid postpaid = (Postpaid) target;
                OperatorInfo operator = postpaid.operatorAdapter.getOperator(position);
                BaseActivity.savedPassword = operator.smsCode;
                postpaid.serviceName = operator.serviceName;
                // serviceName and selectedId feed the confirmation text and the SERID of the bill
                // request in PostpaidClickListener.
                postpaid.selectedId = operator.serviceId;
                if (operator.customerCare != null && !operator.customerCare.equals("")) {
                    postpaid.noticeLayout.setVisibility(0);
                    postpaid.noticeText.setText(operator.customerCare);
                } else {
                    postpaid.noticeLayout.setVisibility(8);
                }
                return;
            }
            case 7: {
                Prepaid prepaid = (Prepaid) target;
                OperatorInfo operator = prepaid.operatorAdapter.getOperator(position);
                BaseActivity.savedPassword = operator.smsCode;
                prepaid.operatorName = operator.serviceName;
                // Here pendingValue gets the service id, whereas case 8 stores a plans link in its
                // field of the same name.
                prepaid.pendingValue = operator.serviceId;
                // The plan button and plansHidden change only while operatorFilterEnabled is on;
                // otherwise both keep their current state. For example, an smsCode listed in
                // noPlanOperators hides the button.
                if (AppConfig.operatorFilterEnabled) {
                    String[] noPlanOperators = Prepaid.noPlanOperators;
                    String shortCode = operator.smsCode;
                    if (Arrays.asList(noPlanOperators).contains(shortCode)) {
                        prepaid.plansHidden = true;
                        prepaid.planButton.setVisibility(8);
                    } else {
                        prepaid.plansHidden = false;
                        prepaid.planButton.setVisibility(0);
                    }
                }
                if (operator.customerCare != null && !operator.customerCare.equals("")) {
                    prepaid.noticeLayout.setVisibility(0);
                    prepaid.noticeText.setText(operator.customerCare);
                } else {
                    prepaid.noticeLayout.setVisibility(8);
                }
                return;
            }
            case 8: {
                PrepaidOperatorCheck prepaidCheck = (PrepaidOperatorCheck) target;
                OperatorInfo operator = prepaidCheck.operatorAdapter.getOperator(position);
                BaseActivity.savedPassword = operator.smsCode;
                prepaidCheck.operatorName = operator.serviceName;
                prepaidCheck.operatorType = operator.serviceType;
                prepaidCheck.serviceId = operator.serviceId;
                // the plans link that the amount field's plans icon opens (DrawableTouchListener2)
                prepaidCheck.pendingValue = operator.plansLink;
                // Same plan-button rule as case 7, using the PrepaidOperatorCheck list.
                if (AppConfig.operatorFilterEnabled) {
                    String[] noPlanOperators = PrepaidOperatorCheck.noPlanOperators;
                    String shortCode = operator.smsCode;
                    if (Arrays.asList(noPlanOperators).contains(shortCode)) {
                        prepaidCheck.plansHidden = true;
                        prepaidCheck.planButton.setVisibility(8);
                    } else {
                        prepaidCheck.plansHidden = false;
                        prepaidCheck.planButton.setVisibility(0);
                    }
                }
                if (operator.customerCare != null && !operator.customerCare.equals("")) {
                    prepaidCheck.noticeLayout.setVisibility(0);
                    prepaidCheck.noticeText.setText(operator.customerCare);
                } else {
                    prepaidCheck.noticeLayout.setVisibility(8);
                }
                return;
            }
            case 9: {
                TopupRequest topup = (TopupRequest) target;
                // Positions 0 and 1 hide the bank, account and mode rows and clear the static
                // selections and the payment list; higher positions show the rows and reload
                // payment modes.
                if (position > 1) {
                    topup.transferRadio.setVisibility(0);
                    topup.depositRadio.setChecked(false);
                    topup.transferRadio.setChecked(true);
                    topup.bankLayout.setVisibility(0);
                    topup.accountLayout.setVisibility(0);
                    topup.modeLayout.setVisibility(0);
                    int mode;
                    // Position 9 reverses the defaults set above: deposit is checked, transfer is
                    // hidden and mode is 3. Any other position above 1, e.g. 4, keeps transfer
                    // checked and uses mode 2.
                    if (position == 9) {
                        topup.depositRadio.setChecked(true);
                        topup.transferRadio.setChecked(false);
                        topup.transferRadio.setVisibility(8);
                        mode = 3;
                    } else {
                        topup.transferRadio.setVisibility(0);
                        topup.depositRadio.setChecked(false);
                        topup.transferRadio.setChecked(true);
                        mode = 2;
                    }
                    TopupRequest.loadPaymentModes(topup, mode);
                } else {
                    topup.bankLayout.setVisibility(8);
                    topup.accountLayout.setVisibility(8);
                    topup.modeLayout.setVisibility(8);
                    TopupRequest.selectedBank = "";
                    TopupRequest.selectedAccount = "";
                    TopupRequest.selectedMode = "";
                    topup.paymentList.clear();
                }
                return;
            }
            case 10: {
                NPAdharpay adharpay = (NPAdharpay) target;
                View spinner = (Spinner) adharpay.findCachedViewById(2131297116);
                TextView label;
                Resources resources;
                int textId;
                // Position 0 shows the cached spinner and sets the label to the first string; any
                // other position hides the spinner and uses the second string.
                if (position == 0) {
                    spinner.setVisibility(0);
                    label = (TextView) adharpay.findCachedViewById(2131296520);
                    resources = adharpay.getResources();
                    textId = 2131886582;
                } else {
                    spinner.setVisibility(8);
                    label = (TextView) adharpay.findCachedViewById(2131296520);
                    resources = adharpay.getResources();
                    textId = 2131886583;
                }
                label.setText(resources.getString(textId));
                return;
            }
            case 11: {
                NPAepsFAAuthentication authentication = (NPAepsFAAuthentication) target;
                View optionLayout;
                int visibility;
                // optionLayout is visible only for position 0.
                if (position == 0) {
                    optionLayout = authentication.optionLayout;
                    visibility = 0;
                } else {
                    optionLayout = authentication.optionLayout;
                    visibility = 8;
                }
                optionLayout.setVisibility(visibility);
                return;
            }
            case 12: {
                NPAepsFundsettlemnt fundSettlement = (NPAepsFundsettlemnt) target;
                ArrayAdapter bankAdapter = fundSettlement.settlementHelper;
                Object item = bankAdapter.getItem(position);
                // The adapter item must be a BankEntry; its id goes into settlementAmount and its
                // name into settlementStatus.
                app.model.BankEntry bank = (app.model.BankEntry) item;
                int bankId = bank.id;
                fundSettlement.settlementAmount = bankId;
                fundSettlement.settlementStatus = bank.name;
                return;
            }
            case 13: {
                Object spinner = ((kotlin.jvm.internal.Ref.ObjectRef) target).element;
                ((Spinner) spinner).setVisibility(position == 0 ? 0 : 8);
                return;
            }
            case 14:
                // The placeholder entry is ignored, so choosing it keeps the remark stored before.
                if (!parent.getSelectedItem().equals("--- Select Remarks ---")) {
                    String remark = parent.getSelectedItem().toString();
                    ((RemarkHolder) target).remark = remark;
                }
                return;
            case 15:
                // Skips -1, the AdapterView value for no position, and then acts only when u is
                // non-null.
                if (position != -1) {
                    l.s0_2 list = ((app.transaction.B0_2) target).u;
                    if (list != null) {
                        list.setListSelectionHidden(false);
                    }
                }
                return;
            default:
                ((SearchView) target).q(position);
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Clearing the selection changes nothing, so every screen keeps the values from its last
        // selection.
        int i = kind;
    }
}
