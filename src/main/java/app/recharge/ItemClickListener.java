/*
 * Routes item clicks from many list, grid, popup and autocomplete views to the handling each
 * screen needs. One listener class is built with a caseId and a target object, and onItemClick
 * switches on caseId and casts the target to the type that case expects. Member-search cases copy
 * the chosen ChoiceItem into the screen and, where a wallet is involved, start the wallet choice.
 * Menu cases compare the clicked row's label with string resources and open the matching activity,
 * usually finishing the current one. The drawer case starts network requests or broadcasts the
 * entry name, and the last cases pass popup selections on to autocomplete and list widgets.
 */
package app.recharge;

import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.searchview.SearchView;

import app.adapters.OptionListAdapter;
import app.billing.BalanceCallback;
import app.billing.IconLoader;
import app.billing.NewsCallback;
import billing.ServiceFragment;
import callbacks.PageResultCallback;
import app.callbacks2.ApiRequest;
import app.moneytransfer.BeneficiarySearchCallback;
import app.recharge2.PatternList;
import app.recharge2.PaymentModeTask;
import app.recharge2.PaymentRequest;
import transaction.ListPopup;
import app.transaction.PopupHolder;
import app.transaction.TransactionController;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;
import com.belvador.dashboard.AEPSSettlementReport;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.ChangeMobNo;
import com.belvador.dashboard.ChangePwd;
import com.belvador.dashboard.ChangeSmspin;
import com.belvador.dashboard.DiscountMatrix;
import com.belvador.dashboard.MemberDiscLedgerReportInput;
import com.belvador.dashboard.MemberLedger;
import com.belvador.dashboard.MemberList;
import com.belvador.dashboard.MyLedger;
import com.belvador.dashboard.MyProfile;
import com.belvador.dashboard.New_KYCUpload;
import com.belvador.dashboard.OSerRptInput;
import com.belvador.dashboard.OServicesInput;
import com.belvador.dashboard.OfflineServicesOption;
import com.belvador.dashboard.ReportList;
import com.belvador.dashboard.SelfBankMaster;
import com.belvador.dashboard.TopupList;
import com.belvador.dashboard.TopupReceiveList;
import com.belvador.dashboard.TopupTransfer;
import com.belvador.dashboard.TransactionReportInput;
import com.belvador.dashboard.VoucherEntry;
import com.belvador.dashboard.VoucherReportsInput;
import com.belvador.dashboard.memberdebit;
import com.belvador.dashboard.settingList;
import com.nornenix.NPSelfBank;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;

import java.util.ArrayList;

import app.util.AppConfig;
import app.model.BankAccount2;
import app.model.ChoiceItem;
import app.model.MemberInfo;
import app.model.OperatorInfo;
import autocomplete.AutoCompleteView;
import app.database.DatabaseHelper;
import database.PendingRequest;
import app.model.BankModel;
import androidx.appcompat.app.AppCompatActivity;
import crash.CrashHandler;
import app.model.BankAccountInfo;
import popup.PopupItemListener;
import logging.ErrorLogger;
import session.SessionCallback;
import dialog.AlertDialogBuilder;
import broadcast.LocalBroadcaster;

/**
 * Both fields are final and set once, so each instance handles one caseId for one target; pairing
 * a caseId with a target of the wrong type fails with ClassCastException at the cast in its case.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: values 0 to 17 have their own cases and every other value
     * falls to the SearchView branch.
     */
    public final int caseId;
    /**
     * Its runtime type must match the cast in the chosen case, e.g. MemberLedger for 0, ReportList
     * for 3, BasePage for 14.
     */
    public final Object target;

    public ItemClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Kept in a local because case 16 may replace the clicked view with the popup's selected
        // view before passing the click on.
        View selectedView = view;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                MemberLedger ledger = (MemberLedger) target;
                // The adapter's folderName field holds the filtered list here, so an empty list skips
                // the lookup and getEntry is never called with a stale position.
                if (((ArrayList) ledger.memberAdapter.folderName).size() > 0) {
                    ledger.hideKeyboard(ledger);
                    // getEntry resolves the clicked position in the adapter's current entries, and
                    // only the item's code is kept, in mob.
                    ChoiceItem item = ledger.memberAdapter.getEntry(position);
                    ledger.mob = item.code;
                    return;
                }
                return;
            }
            case 1: {
                New_KYCUpload upload = (New_KYCUpload) target;
                // Same flow as case 0 for the KYC upload screen, except that the lookup runs
                // inside a try block.
                if (((ArrayList) upload.suggestionAdapter.folderName).size() > 0) {
                    try {
                        upload.hideKeyboard(upload);
                        upload.memberId = upload.suggestionAdapter.getEntry(position).code;
                        return;
                    } catch (Exception e) {
                        // On failure a CrashHandler for the screen is installed as the
                        // process-wide default uncaught-exception handler, and the click returns
                        // instead of throwing.
                        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(upload));
                        return;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                // The row must be a LinearLayout whose child text view holds the option label; a
                // row of another type throws ClassCastException here.
                String text = ((TextView) ((LinearLayout) view).findViewById(2131297662)).getText().toString();
                OfflineServicesOption option = (OfflineServicesOption) target;
                Intent intent;
                Resources resources;
                int resId;
                // Each branch matches the label to one string resource and picks the resource
                // paired with it as the ServiceId, so the three options all open OServicesInput
                // and differ only in that extra.
                if (text.equals(option.getResources().getString(2131886328))) {
                    intent = new Intent(option, OServicesInput.class);
                    option.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    resources = option.getResources();
                    resId = 2131886329;
                } else if (text.equals(option.getResources().getString(2131886306))) {
                    intent = new Intent(option, OServicesInput.class);
                    option.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    resources = option.getResources();
                    resId = 2131886307;
                } else if (!text.equals(option.getResources().getString(2131886357))) {
                    return;
                } else {
                    intent = new Intent(option, OServicesInput.class);
                    option.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    resources = option.getResources();
                    resId = 2131886358;
                }
                // Shared tail of the three branches: the chosen resource string becomes the
                // ServiceId extra, the input screen starts, and finish removes the options screen
                // from the back stack.
                intent.putExtra("ServiceId", resources.getString(resId));
                option.startActivity(intent);
                option.finish();
                return;
            }
            case 3: {
                // The report menu tests the label against each entry with separate if statements,
                // so every comparison runs and each one that matches acts.
                String text2 = ((TextView) ((LinearLayout) view).findViewById(2131297662)).getText().toString();
                ReportList list = (ReportList) target;
                if (text2.equals(list.getResources().getString(2131886392))) {
                    Log.d("in ledger ", text2);
                    list.nextIntent = new Intent(list, MyLedger.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886388))) {
                    list.nextIntent = new Intent(list, MemberLedger.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886387))) {
                    list.nextIntent = new Intent(list, MemberDiscLedgerReportInput.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886468))) {
                    try {
                        if (BasePage.isOnline(list)) {
                            // When online, the request's response is handed to a ResponseRouter
                            // built with code 11 and this listener; when offline, an alert shows
                            // instead.
                            new TransactionController(list, new ResponseRouter(11, this)).performRequest();
                        } else {
                            BasePage.showAlert(list, 2131230943, list.getResources().getString(2131886214));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.log(e);
                        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(list));
                    }
                }
                if (text2.equals(list.getResources().getString(2131886829))) {
                    list.nextIntent = new Intent(list, TransactionReportInput.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886389))) {
                    // Each row of the ChildUserInfo table is read into one MemberInfo before
                    // deciding what to open.
                    ArrayList memberList = new ArrayList<>();
                    DatabaseHelper helper = list.dbHelper;
                    String tableName = DatabaseHelper.tableName;
                    Cursor cursor = helper.queryAll("ChildUserInfo");
                    // A null cursor leaves the list empty, which leads to the alert further down.
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                String name = cursor.getString(cursor.getColumnIndex("MemberName"));
                                String code = cursor.getString(cursor.getColumnIndex("MemberCode"));
                                String memberId = cursor.getString(cursor.getColumnIndex("MemberId"));
                                String firm = cursor.getString(cursor.getColumnIndex("FirmName"));
                                String mobile = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                                String commission = cursor.getString(cursor.getColumnIndex("Commision"));
                                String balance = cursor.getString(cursor.getColumnIndex("Balance"));
                                String dmrBalance = cursor.getString(cursor.getColumnIndex("DMRBal"));
                                MemberInfo info = new MemberInfo();
                                info.memberName = name;
                                info.memberCode = code;
                                info.memberId = memberId;
                                info.firmName = firm;
                                info.mobileNumber = mobile;
                                info.commission = commission;
                                info.balance = balance;
                                info.dmrBalance = dmrBalance;
                                memberList.add(info);
                            } while (cursor.moveToNext());
                        }
                        // Closed only after the loop has read every row, and only when a cursor
                        // was returned.
                        cursor.close();
                    } else {
                        Log.d("Cursor null", "Cursor null");
                    }
                    // MemberList opens only when at least one row was read; with none, the alert
                    // shows and the report screen stays open.
                    if (memberList.size() > 0) {
                        list.nextIntent = new Intent(list, MemberList.class);
                        list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                        list.startActivity(list.nextIntent);
                        list.finish();
                    } else {
                        BasePage.showAlert(list, 2131230943, list.getResources().getString(2131886466));
                    }
                }
                if (text2.equals(list.getResources().getString(2131886284))) {
                    // When the configured mobile number equals this fixed value, an alert replaces
                    // the screen.
                    if (AppConfig.mobileNumber.equals("9000000000")) {
                        BasePage.showAlert(list, 2131230943, "Discount Not Found");
                    } else {
                        list.nextIntent = new Intent(list, DiscountMatrix.class);
                        list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                        // Started for a result with request code 20 and without finish, so the
                        // report list stays open to receive that result.
                        list.startActivityForResult(list.nextIntent, 20);
                    }
                }
                if (text2.equals(list.getResources().getString(2131886822))) {
                    list.nextIntent = new Intent(list, TopupReceiveList.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886791))) {
                    list.nextIntent = new Intent(list, AEPSSettlementReport.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886821))) {
                    list.nextIntent = new Intent(list, TopupList.class);
                    list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    list.startActivity(list.nextIntent);
                    list.finish();
                }
                if (text2.equals(list.getResources().getString(2131886473))) {
                    try {
                        // Wallet mode 2 lets the user choose between the two wallets; any other
                        // mode goes straight to wallet index 1.
                        if (AppConfig.walletMode == 2) {
                            BaseActivity.showWalletSelection(list, new CharSequence[]{"Regular Wallet", "DMR Wallet"});
                        } else {
                            list.selectWallet(list, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.log(e);
                    }
                }
                if (text2.equals(list.getResources().getString(2131886634))) {
                    // Only ActivityNotFoundException is caught here; it is printed and logged, and
                    // the report list stays open with an alert.
                    try {
                        list.nextIntent = new Intent(list, OSerRptInput.class);
                        list.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                        list.startActivity(list.nextIntent);
                        list.finish();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ErrorLogger.log(e);
                        BasePage.showAlert(list, 2131230943, list.getResources().getString(2131886317));
                    }
                }
                // For this entry the only effect is the alert when the mobile number equals the
                // fixed value; otherwise the click does nothing.
                if (text2.equals(list.getResources().getString(2131886722)) && AppConfig.mobileNumber.equals("9000000000")) {
                    BasePage.showAlert(list, 2131230943, "No Products Found");
                    return;
                }
                return;
            }
            case 4: {
                // The bank list is read from the static SelfBankMaster.instance rather than from
                // target, so position indexes that shared list.
                if (SelfBankMaster.instance.items.size() > 0) {
                    BankAccount2 account = (BankAccount2) SelfBankMaster.instance.items.get(position);
                    String bankName = account.bankName;
                    SelfBankMaster master = (SelfBankMaster) target;
                    // The name and id are stored together, and the name is then shown in the bank
                    // field.
                    master.selectedBank = bankName;
                    Long bankId = account.bankId;
                    master.selectedBankId = bankId;
                    master.bankTextView.setText(master.selectedBank);
                    return;
                }
                return;
            }
            case 5: {
                TopupList list2 = (TopupList) target;
                // Here the emptiness check reads the adapter's items list instead of folderName.
                if (((ArrayList) list2.adapter.items).size() > 0) {
                    list2.hideKeyboard(list2);
                    ChoiceItem item = list2.adapter.getEntry(position);
                    list2.memberFilter = item.code;
                    return;
                }
                return;
            }
            case 6: {
                TopupTransfer transfer = (TopupTransfer) target;
                if (((ArrayList) transfer.memberAdapter.folderName).size() > 0) {
                    transfer.hideKeyboard(transfer);
                    // The chosen member's label, detail and code go to name, mobile and code
                    // before the wallet step runs.
                    ChoiceItem item = transfer.memberAdapter.getEntry(position);
                    transfer.memberName = item.label;
                    transfer.memberMobile = item.detail;
                    transfer.memberCode = item.code;
                    try {
                        // With wallet mode 2 a chooser offers the two wallets; otherwise the
                        // static selectedWalletIndex is set to 1 and onWalletSelected(1) runs at
                        // once.
                        if (AppConfig.walletMode == 2) {
                            BaseActivity.showWalletSelection(transfer, new CharSequence[]{"Regular Wallet", "DMR Wallet"});
                        } else {
                            BaseActivity.selectedWalletIndex = 1;
                            transfer.onWalletSelected(1);
                        }
                        return;
                    } catch (Exception e) {
                        // As in case 1, any exception installs a CrashHandler as the default
                        // uncaught-exception handler and the click returns.
                        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(transfer));
                        return;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                TransactionReportInput input = (TransactionReportInput) target;
                if (((ArrayList) input.memberAdapter.folderName).size() > 0) {
                    input.hideKeyboard(input);
                    // Only the chosen member's code is kept, in memberText.
                    input.memberText = input.memberAdapter.getEntry(position).code;
                    return;
                }
                return;
            }
            case 8: {
                VoucherEntry entry = (VoucherEntry) target;
                if (((ArrayList) entry.memberAdapter.folderName).size() > 0) {
                    entry.hideKeyboard(entry);
                    ChoiceItem item = entry.memberAdapter.getEntry(position);
                    // The label, detail and code of the chosen member go to pendingRefNo,
                    // pendingFirm and searchText, then the wallet step runs as in case 6.
                    entry.pendingRefNo = item.label;
                    entry.pendingFirm = item.detail;
                    entry.searchText = item.code;
                    try {
                        if (AppConfig.walletMode == 2) {
                            BaseActivity.showWalletSelection(entry, new CharSequence[]{"Regular Wallet", "DMR Wallet"});
                        } else {
                            BaseActivity.selectedWalletIndex = 1;
                            entry.onWalletSelected(1);
                        }
                        return;
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(entry));
                        return;
                    }
                } else {
                    return;
                }
            }
            case 9: {
                VoucherReportsInput input2 = (VoucherReportsInput) target;
                if (((ArrayList) input2.memberAdapter.folderName).size() > 0) {
                    input2.hideKeyboard(input2);
                    ChoiceItem item = input2.memberAdapter.getEntry(position);
                    // Only the chosen member's code is kept, in searchText.
                    input2.searchText = item.code;
                    return;
                }
                return;
            }
            case 10: {
                memberdebit memberdebit1 = (memberdebit) target;
                if (((ArrayList) memberdebit1.memberAdapter.folderName).size() > 0) {
                    memberdebit1.hideKeyboard(memberdebit1);
                    ChoiceItem item = memberdebit1.memberAdapter.getEntry(position);
                    // memberCode takes the label, firmName the detail and searchText the code,
                    // then the wallet step runs as in case 6.
                    memberdebit1.memberCode = item.label;
                    memberdebit1.firmName = item.detail;
                    memberdebit1.searchText = item.code;
                    try {
                        if (AppConfig.walletMode == 2) {
                            BaseActivity.showWalletSelection(memberdebit1, new CharSequence[]{"Regular Wallet", "DMR Wallet"});
                        } else {
                            BaseActivity.selectedWalletIndex = 1;
                            memberdebit1.onWalletSelected(1);
                        }
                        return;
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(memberdebit1));
                        return;
                    }
                } else {
                    return;
                }
            }
            case 11: {
                String text3 = ((TextView) ((LinearLayout) view).findViewById(2131297662)).getText().toString();
                settingList list3 = (settingList) target;
                Intent intent2;
                // Each settings label maps to one activity. The theme entry shows a dialog and
                // returns early, keeping the settings screen open, and a label that matches
                // nothing returns without doing anything.
                if (text3.equals(list3.getResources().getString(2131886835))) {
                    Log.d("Item3 ", text3);
                    intent2 = new Intent(list3, ChangePwd.class);
                } else if (text3.equals(list3.getResources().getString(2131886836))) {
                    Log.d("Item2 ", text3);
                    intent2 = new Intent(list3, ChangeSmspin.class);
                } else if (text3.equals(list3.getResources().getString(2131886208))) {
                    intent2 = new Intent(list3, ChangeMobNo.class);
                } else if (text3.equals(list3.getResources().getString(2131886209))) {
                    FragmentManager fragmentManager = list3.getFragmentManager();
                    // The dialog is shown through the activity's FragmentManager with the tag
                    // "dialog".
                    new ThemePickerDialog().show(fragmentManager, "dialog");
                    return;
                } else if (!text3.equals(list3.getResources().getString(2131886541))) {
                    return;
                } else {
                    intent2 = new Intent(list3, MyProfile.class);
                }
                // Shared tail for the entries that open an activity: set the transition, start the
                // activity, then finish the settings list.
                list3.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                list3.startActivity(intent2);
                list3.finish();
                return;
            }
            case 12: {
                NPSelfBank bank = (NPSelfBank) target;
                OptionListAdapter adapter = bank.adapter;
                // Guarded on items being non-empty; position then indexes items directly.
                if (adapter.items.size() > 0) {
                    OptionListAdapter adapter2 = bank.adapter;
                    BankAccountInfo info = (BankAccountInfo) adapter2.items.get(position);
                    String bankName2 = info.bankName;
                    bank.searchText = bankName2;
                    // bankId is unboxed and turned into text, e.g. an id of 42 is stored as "42"
                    // in selectedText, while the name goes to searchText and the input field.
                    String text4 = String.valueOf(info.bankId.longValue());
                    bank.selectedText = text4;
                    TextView bankView = bank.bankInput;
                    bankView.setText(bank.searchText);
                    return;
                }
                return;
            }
            case 13: {
                // In this case target is the autocomplete text view itself, and the text it
                // currently shows is matched against the bank keys.
                KMPAutoComplTextView view3 = (KMPAutoComplTextView) target;
                PopupItemListener listener = view3.z;
                // Nothing happens unless the view's stored PopupItemListener is non-null; it is
                // cast to BeneficiarySearchCallback to reach the recipient screen.
                if (listener != null) {
                    String text5 = view3.getText().toString();
                    DMRCMNAddRecipient recipient = ((BeneficiarySearchCallback) listener).recipient;
                    if (recipient.bankList.size() > 0) {
                        // The loop does not break, so every bank whose key equals the text applies
                        // its id, name and status in turn and the last match wins; with no match
                        // the screen is left unchanged.
                        for (int index = 0; index < recipient.bankList.size(); index++) {
                            if (((BankModel) recipient.bankList.get(index)).key.equals(text5)) {
                                recipient.bankId = ((BankModel) recipient.bankList.get(index)).id;
                                recipient.accountEdit.setText(((BankModel) recipient.bankList.get(index)).displayName);
                                // A status of 0 disables the save button; any other value, e.g. 1,
                                // enables it.
                                if (((BankModel) recipient.bankList.get(index)).status == 0) {
                                    recipient.saveButton.setEnabled(false);
                                } else {
                                    recipient.saveButton.setEnabled(true);
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                // Drawer rows carry their label in a different text view from the menu rows
                // handled above.
                String text6 = ((TextView) ((LinearLayout) view).findViewById(2131297529)).getText().toString();
                BasePage page = (BasePage) target;
                // Set only by the two catch blocks below, so both branches share the logging at
                // the end of this case.
                Throwable failure;
                // Balance entry: closes the drawer and, when online, runs a GetBalance
                // PaymentRequest with a BalanceCallback coded 0; when offline it simply returns.
                if (text6.equals(page.getResources().getString(2131886157))) {
                    page.drawerLayout.closeDrawers();
                    try {
                        if (BasePage.isOnline(page)) {
                            new PaymentRequest((BasePage) target, new BalanceCallback(this, 0), "", 0.0, 0, "", "", true).execute("GetBalance");
                        }
                        return;
                    } catch (Exception exception) {
                        failure = exception;
                    }
                } else if (!text6.equals(page.contactTitle)) {
                    // This entry reloads data: a progress view is shown unless the page is
                    // finishing, and the work that follows depends on the login type.
                    if (text6.equals(page.getResources().getString(2131886808))) {
                        page.drawerLayout.closeDrawers();
                        if (!page.isFinishing()) {
                            BasePage.showProgress(page);
                        }
                        try {
                            if (BasePage.isOnline(page)) {
                                new PendingRequest(page);
                                new IconLoader(page);
                                // Login types other than "1" and "2" only set a result callback
                                // and show an AlertDialogBuilder, then return.
                                if (!AppConfig.loginType.equals("1") && !AppConfig.loginType.equals("2")) {
                                    page.resultCallback = new PageResultCallback(page, new NewsCallback(this, 3));
                                    new AlertDialogBuilder(page, new BalanceCallback(this, 4), Boolean.FALSE).show();
                                    return;
                                }
                                // For login types "1" and "2", the page gets five helpers, each
                                // with its own callback code, and all are assigned before
                                // loadPatterns(0) starts the work.
                                page.patternList = new PatternList(page, new BalanceCallback(this, 1));
                                page.sessionCallback = new SessionCallback(page, new NewsCallback(this, 1));
                                page.transactionController = new TransactionController(page, new BalanceCallback(this, 2));
                                page.paymentModeTask = new PaymentModeTask(page, new NewsCallback(this, 2), Boolean.FALSE);
                                page.resultCallback = new PageResultCallback(page, new BalanceCallback(this, 3));
                                page.patternList.loadPatterns(0);
                                return;
                            }
                            // When offline, the progress view is hidden again before the alert,
                            // because it was shown before the online check.
                            BasePage.hideProgress();
                            BasePage.showAlert(page, 2131230943, page.getResources().getString(2131886214));
                            return;
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                            ErrorLogger.log(exception2);
                            return;
                        }
                    } else {
                        // Any other drawer entry is handed to the drawer menu receiver.
                        Intent intent3 = new Intent("drawer_menu");
                        intent3.putExtra("menu_name", text6);
                        LocalBroadcaster.getInstance(page).sendBroadcast(intent3);
                        return;
                    }
                } else {
                    // Contact entry: when online, a GetClickToCallCounter request is sent with a
                    // NewsCallback coded 0; when offline, an alert shows.
                    page.drawerLayout.closeDrawers();
                    try {
                        if (BasePage.isOnline(page)) {
                            new ApiRequest(page, new NewsCallback(this, 0), "", "").execute("GetClickToCallCounter");
                            return;
                        }
                        BasePage.showAlert(page, 2131230943, page.getResources().getString(2131886214));
                        return;
                    } catch (Exception exception3) {
                        failure = exception3;
                    }
                }
                // Reached only from the two catch blocks that set failure; every other path in
                // this case returns earlier.
                failure.printStackTrace();
                ErrorLogger.log(failure);
                return;
            }
            case 15: {
                ServiceFragment fragment = (ServiceFragment) target;
                // The operator comes from the fragment's operators list at the clicked position; a
                // null entry does nothing.
                OperatorInfo operator = (OperatorInfo) fragment.operators.get(position);
                if (operator != null) {
                    Intent intent4 = new Intent(fragment.getActivity(), OSerDynamicDetail.class);
                    intent4.putExtra("ServiceName", operator.serviceName);
                    intent4.putExtra("ServiceId", operator.serviceId);
                    // Started from the fragment with request code 5002, so the result returns to
                    // the fragment's onActivityResult.
                    fragment.startActivityForResult(intent4, 5002);
                    return;
                }
                return;
            }
            case 16: {
                AutoCompleteView autoComplete = (AutoCompleteView) target;
                Object item2;
                // A negative position means the selection came from the popup list itself.
                if (position < 0) {
                    PopupHolder holder = autoComplete.popupHolder;
                    // If the popup is not showing, no item is taken and null is passed to
                    // replaceText.
                    item2 = !holder.popupWindow.isShowing() ? null : holder.listView.getSelectedItem();
                } else {
                    item2 = autoComplete.getAdapter().getItem(position);
                }
                AutoCompleteView.replaceText(autoComplete, item2);
                // After the text is replaced, the autocomplete's own click listener, if any, is
                // called with the popup's list view as parent.
                AdapterView.OnItemClickListener onItemClickListener = autoComplete.getOnItemClickListener();
                PopupHolder holder2 = autoComplete.popupHolder;
                if (onItemClickListener != null) {
                    // When the click came with no view or from the popup, view, position and id
                    // are read from the popup list; if the popup is closed they become null, -1
                    // and Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        selectedView = !holder2.popupWindow.isShowing() ? null : holder2.listView.getSelectedView();
                        position = !holder2.popupWindow.isShowing() ? -1 : holder2.listView.getSelectedItemPosition();
                        id = !holder2.popupWindow.isShowing() ? Long.MIN_VALUE : holder2.listView.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(holder2.listView, selectedView, position, id);
                }
                // The popup is dismissed whether or not a listener was set.
                holder2.dismiss();
                return;
            }
            case 17: {
                ListPopup listPopup = (ListPopup) target;
                // The clicked row is selected first, then the click is replayed through the list
                // view so its own listener receives it with the adapter's item id.
                listPopup.listView.setSelection(position);
                if (listPopup.listView.getOnItemClickListener() != null) {
                    listPopup.listView.performItemClick(view, position, listPopup.adapter.getItemId(position));
                }
                // Dismissed after the click is passed on, whether or not the list had a listener.
                listPopup.dismiss();
                return;
            }
            default:
                ((SearchView) target).p(position);
                return;
        }
    }
}
