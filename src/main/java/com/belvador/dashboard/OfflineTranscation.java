/*
 * Builds an offline transaction entry form. Operator and service names and codes are loaded from
 * resources into name-to-code maps, the names fill two spinners, and today's date is shown. Shared
 * listener classes do the rest: SpinnerSelectionListener (kind 5) reacts to the operator choice,
 * two TotalAmountWatcher instances watch the amount and extra-amount inputs, and ViewClickHandler
 * (kind 14) handles submit. Those classes reach this activity only through its public fields. So
 * onCreate also fills a set of alias fields with the same views and maps, and it finishes this
 * before it returns.
 */
package com.belvador.dashboard;

import app.listener.ViewClickHandler;

import config.ServerConfig;

import app.recharge.TotalAmountWatcher;
import app.recharge.SpinnerSelectionListener;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.TransactionDetails;

import com.norvalia.BasePage;

import app.database.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class OfflineTranscation extends AppCompatActivity {

    public Spinner operatorSpinner;
    public String[] operatorNames, operatorCodes;
    /** The code of the operator chosen when the form was submitted. */
    public String operatorCode;
    public String[] serviceNames, serviceCodes;
    public BaseActivity baseActivity;
    public HashMap<String, String> operatorMap;
    public HashMap<String, String> serviceMap;
    public ArrayList recordList;
    public String searchText = "";
    public String title;
    public String message;
    public ArrayList filteredList = null;
    public AlertDialog.Builder dialogBuilder;
    public String selectedCode;
    public String selectedAmount;
    public String selectedName;
    public String pendingFilter = "";
    public String reference;
    public String mobileNumber;
    public String todayDate;
    public String defaultLabel;
    public String dateText;
    public String amountText;
    public String statusValue;
    public int selectedPosition = 0;
    public int selectedIndex = 0;
    public DatabaseHelper dbHelper;
    public Cursor cursor;
    public TransactionDetails adapterHelper;
    public TextView summaryText;
    public Spinner statusSpinner;
    public Spinner serviceSpinner;
    public TextView dateLabel;
    public Calendar calendar;
    public String filterDate = "";
    public String filterOperator = "";

    public Button submitButton;
    public EditText mobileInput, referenceInput, searchInput, nameInput, amountInput, totalInput;
    /** The names SpinnerSelectionListener and TotalAmountWatcher use for this screen's views and
     * map (set in onCreate) and the values they keep here; the three table values are the
     * operator service types of prepaid, DTH and postpaid. */
    public Spinner operatorView;
    public EditText extraAmountInput;
    public TextView totalAmountText;
    public HashMap<String, String> serviceTypes;
    public ArrayList operatorList;
    public String selectedService, serviceType;
    public final String prepaidTable = "1", dthTable = "2", postpaidTable = "3";
    /**
     * ViewClickHandler's names for the inputs, spinners and maps of the form and the values it
     * takes from them, and the names under which DialogClickListener stores the transaction:
     * the customer id is the mobile number, the registration no the reference, the alternative no
     * the remark, the cash type the chosen option, the charge the extra amount.
     */
    public EditText customerNameInput, detailInput, noteInput, remarkInput;
    public Spinner serviceTypeSpinner, optionSpinner;
    public HashMap<String, String> serviceTypeMap, optionMap;
    public String operatorName, serviceTypeId, optionId, customerName, mobileNo, detail, note, amount, remark;
    public AlertDialog.Builder confirmDialog;
    public ArrayList transactionList;
    public TransactionDetails transactionDetails, transaction;
    public DatabaseHelper databaseHelper;
    public String customerId, entryDate, registrationNo, alternativeNo, cashType, operatorSmsCode, charge, totalAmount;
    public Cursor recordCursor;
    public int lastKeyId, nextKeyId;
    /** The inputs DialogClickListener (kind 3) clears after a saved entry, by the same mapping:
     * customer id, registration no, alternative no, charge and cash type. */
    public EditText customerIdInput, registrationInput, alternativeInput, chargeInput;
    public Spinner cashTypeSpinner;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_transaction);
        ServerConfig.setup(this);

        // The views are looked up first because every alias assignment below copies these
        // references. Done earlier, the aliases would all be null.
        operatorSpinner = findViewById(R.id.formRecName);
        serviceSpinner = findViewById(R.id.formRecAcNo);
        statusSpinner = findViewById(R.id.formRecSt);
        dateLabel = findViewById(R.id.TransactionDate);
        mobileInput = findViewById(R.id.imet_number);
        referenceInput = findViewById(R.id.imet_reference);
        searchInput = findViewById(R.id.SearchText);
        nameInput = findViewById(R.id.UserName);
        amountInput = findViewById(R.id.enteramount);
        totalInput = findViewById(R.id.totalamount);
        summaryText = findViewById(R.id.Summary);
        submitButton = findViewById(R.id.btnsubmit);

        // Each names array must line up by index with its codes array. The spinners list the
        // names, and the maps turn a chosen name back into its code.
        operatorNames = getResources().getStringArray(R.array.monex_operator_list);
        operatorCodes = getResources().getStringArray(R.array.monex_operator_id);
        serviceNames = getResources().getStringArray(R.array.monex_service_list);
        serviceCodes = getResources().getStringArray(R.array.monex_service_id);
        baseActivity = new BaseActivity();
        title = getResources().getString(R.string.information_title);
        message = getResources().getString(R.string.please_try_later);
        defaultLabel = getResources().getString(R.string.please_select_one);
        recordList = new ArrayList();
        operatorMap = new HashMap();
        serviceMap = new HashMap();

        // names and codes are paired by index
        if (operatorNames.length == operatorCodes.length) {
            for (int i = 0; i < operatorNames.length; i++) {
                // HashMap.put keeps only the last code for a repeated name. If two operators share
                // a name, the earlier code cannot be reached from the map.
                operatorMap.put(operatorNames[i], operatorCodes[i]);
            }
        } else {
            // When the lengths differ, the map stays empty but the spinner below still lists every
            // name. For example, 5 names and 4 codes give 5 choices and no code for any of them.
            BasePage.showAlert(OfflineTranscation.this, R.drawable.error, "Error in Recharge List");
        }

        if (serviceNames.length == serviceCodes.length) {
            for (int i = 0; i < serviceNames.length; i++) {
                serviceMap.put(serviceNames[i], serviceCodes[i]);
            }
        } else {
            BasePage.showAlert(OfflineTranscation.this, R.drawable.error, "Error in Recharge List");
        }

        // The spinner shows the names in resource order, so a selected position is also an index
        // into operatorNames.
        ArrayAdapter<CharSequence> operatorAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, operatorNames);
        operatorSpinner.setAdapter(operatorAdapter);
        ArrayAdapter<CharSequence> serviceAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, serviceNames);
        serviceSpinner.setAdapter(serviceAdapter);

        calendar = Calendar.getInstance();
        // year, month and day are static, so every instance shares them and they keep their values
        // after this screen closes.
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The parts are not zero-padded. Day 5 of month index 2 gives "5/3/" followed by the year.
        todayDate = day + "/" + month + "/" + year;
        dateLabel.setText(todayDate);


        operatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(5, OfflineTranscation.this));
        // One watcher is attached to each amount input, and the second argument tells them apart:
        // 0 for the amount, 1 for the extra amount.
        amountInput.addTextChangedListener(new TotalAmountWatcher(OfflineTranscation.this, 0));
        totalInput.addTextChangedListener(new TotalAmountWatcher(OfflineTranscation.this, 1));
        // Several aliases point at the same view. totalInput is also extraAmountInput, noteInput
        // and chargeInput, and operatorSpinner is also optionSpinner and cashTypeSpinner. Clearing
        // or reading through any of these names acts on the one shared view.
        operatorView = operatorSpinner;
        extraAmountInput = totalInput;
        totalAmountText = summaryText;
        serviceTypes = serviceMap;
        customerNameInput = nameInput;
        detailInput = referenceInput;
        noteInput = totalInput;
        remarkInput = searchInput;
        serviceTypeSpinner = serviceSpinner;
        serviceTypeMap = serviceMap;
        optionSpinner = operatorSpinner;
        optionMap = operatorMap;
        customerIdInput = mobileInput;
        registrationInput = referenceInput;
        // This copies whatever remarkInput holds at this moment, so it must come after remarkInput
        // is set above. The same holds for chargeInput after extraAmountInput and for
        // cashTypeSpinner after optionSpinner.
        alternativeInput = remarkInput;
        chargeInput = extraAmountInput;
        cashTypeSpinner = optionSpinner;
        // ViewClickHandler reads the fields above when the button is clicked, not when it is
        // created.
        submitButton.setOnClickListener(new ViewClickHandler(14, OfflineTranscation.this));
    } /*--- end of onCreate() ---*/

    public static int year;
    public static int month;
    public static int day;
}
