/*
 * Filters a transaction report's operator list from the text in a search field. Mode 0 expects the
 * activity to be an NPOtherUtilitytransactionReport and searches otherServiceListTable in its
 * transactionDatabase. Any other mode expects an NPUtilitytransactionReport and searches
 * operatorListTable in its dbHelper. onTextChanged runs a name LIKE query once three or more
 * characters are present and passes the matching TransactionRecord list to that report's static
 * showList; an emptied field gets the report's full list back. afterTextChanged repeats that
 * restore whenever the field reads empty.
 */
package app.callbacks3;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.R;

import java.util.ArrayList;
import java.util.List;

import app.model.TransactionRecord;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Fixed at construction and chooses both the report class and the table, so the activity
     * passed in must be of the class matching the mode or the casts below throw
     * ClassCastException.
     */
    public final int mode;
    /**
     * onTextChanged does nothing at all while this is null.
     */
    public final EditText editText;
    public final MainActivity activity;

    public SearchTextWatcher( EditText editText,MainActivity activity, int mode){
        this.activity = activity;
        this.mode = mode;
        this.editText=editText;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only rejects a null sequence; no work is done before a change.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Both branches follow the same steps and differ only in report class, database object,
        // table name and the list restored on empty input.
        switch (mode) {
            case 0:

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
                String valueOf = String.valueOf(s);
                // Every change is logged under the tag "text", including short inputs that are
                // otherwise ignored.
                Log.d("text", "" + valueOf);
                if (editText != null) {
                    // Lengths 1 and 2 match neither branch, so typing "ab" keeps whatever list is
                    // showing and only the third character starts a query.
                    if (valueOf.length() >= 3) {
                        Cursor cursor = null;

                        try {
                            // quotes are doubled so the search text stays inside the LIKE literal
                            cursor = ((NPOtherUtilitytransactionReport) activity).transactionDatabase.runQuery("Select * From " + ((NPOtherUtilitytransactionReport) activity).transactionDatabase.otherServiceListTable + " Where " + ((NPOtherUtilitytransactionReport) activity).transactionDatabase.serviceNameColumn + " like '%" + valueOf.replace("'", "''") + "%'");
                            // Each row becomes a new TransactionRecord holding id, name, SMS code,
                            // mode and the integer ubServices value, in cursor order.
                            List<TransactionRecord> t = new ArrayList<>();
                            String serviceId, serviceName, smsCode;
                            // Unlike OperatorSearchCallback, no service-type condition is added,
                            // so every row whose name contains the text is returned.
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {

                                    serviceId = cursor.getString(cursor.getColumnIndex(((NPOtherUtilitytransactionReport) activity).transactionDatabase.serviceIdColumn));
                                    serviceName = cursor.getString(cursor.getColumnIndex(((NPOtherUtilitytransactionReport) activity).transactionDatabase.serviceNameColumn));
                                    smsCode = cursor.getString(cursor.getColumnIndex(((NPOtherUtilitytransactionReport) activity).transactionDatabase.smsCodeColumn));
                                    TransactionRecord tr = new TransactionRecord();
                                    tr.serviceId = serviceId;
                                    tr.serviceName = serviceName;
                                    tr.smsCode = smsCode;
                                    tr.serviceMode = cursor.getString(cursor.getColumnIndex(((NPOtherUtilitytransactionReport) activity).transactionDatabase.serviceModeColumn));
                                    tr.ubServices = cursor.getInt(cursor.getColumnIndex(((NPOtherUtilitytransactionReport) activity).transactionDatabase.ubServicesColumn));
                                    t.add(tr);


                                } while (cursor.moveToNext());
                                // The displayed list is replaced only when rows came back. A null
                                // or empty cursor shows the not-found alert and leaves the current
                                // list alone.
                                if (t.size() > 0) {

                                    NPOtherUtilitytransactionReport.showList((NPOtherUtilitytransactionReport) activity, t);
                                }
                            } else {
                                MainActivity.showAlertDialog((NPOtherUtilitytransactionReport) activity, R.drawable.error_red_icon, "Operator Not Found,Please try after sometime or Invalid Operator Character");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closing the cursor and then the database here covers the found,
                            // not-found and exception paths.
                            if (cursor != null) cursor.close();
                            ((NPOtherUtilitytransactionReport) activity).transactionDatabase.close();
                        }
                    } else if (valueOf.length() == 0) {

                        // Reached when the text becomes empty, for example after the last
                        // character is deleted; afterTextChanged then shows the same full list a
                        // second time.
                        NPOtherUtilitytransactionReport.showList((NPOtherUtilitytransactionReport) activity, ((NPOtherUtilitytransactionReport) activity).transactions);
                    }
                }


                break;

            // Same flow as mode 0, applied to NPUtilitytransactionReport: its dbHelper, its
            // operatorListTable and, on empty input, its transactionList.
            default:


                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
                String valueOfTxt = String.valueOf(s);
                Log.d("text", "" + valueOfTxt);
                if (editText != null) {
                    if (valueOfTxt.length() >= 3) {
                        Cursor cursor = null;

                        try {
                            // quotes are doubled so the search text stays inside the LIKE literal
                            cursor = ((NPUtilitytransactionReport) activity).dbHelper.runQuery("Select * From " + ((NPUtilitytransactionReport) activity).dbHelper.operatorListTable + " Where " + ((NPUtilitytransactionReport) activity).dbHelper.serviceNameColumn + " like '%" + valueOfTxt.replace("'", "''") + "%'");
                            List<TransactionRecord> t = new ArrayList<>();
                            String serviceId, serviceName, smsCode;
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {

                                    serviceId = cursor.getString(cursor.getColumnIndex(((NPUtilitytransactionReport) activity).dbHelper.serviceIdColumn));
                                    serviceName = cursor.getString(cursor.getColumnIndex(((NPUtilitytransactionReport) activity).dbHelper.serviceNameColumn));
                                    smsCode = cursor.getString(cursor.getColumnIndex(((NPUtilitytransactionReport) activity).dbHelper.smsCodeColumn));
                                    TransactionRecord tr = new TransactionRecord();
                                    tr.serviceId = serviceId;
                                    tr.serviceName = serviceName;
                                    tr.smsCode = smsCode;
                                    tr.serviceMode = cursor.getString(cursor.getColumnIndex(((NPUtilitytransactionReport) activity).dbHelper.serviceModeColumn));
                                    tr.ubServices = cursor.getInt(cursor.getColumnIndex(((NPUtilitytransactionReport) activity).dbHelper.ubServicesColumn));
                                    t.add(tr);


                                } while (cursor.moveToNext());
                                // As in mode 0, the list changes only for a non-empty result.
                                if (t.size() > 0) {

                                    NPUtilitytransactionReport.showList((NPUtilitytransactionReport) activity, t);
                                }
                            } else {
                                MainActivity.showAlertDialog((NPUtilitytransactionReport) activity, R.drawable.error_red_icon, "Operator Not Found,Please try after sometime or Invalid Operator Character");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) cursor.close();
                            ((NPUtilitytransactionReport) activity).dbHelper.close();
                        }
                    } else if (valueOfTxt.length() == 0) {

                        NPUtilitytransactionReport.showList((NPUtilitytransactionReport) activity, ((NPUtilitytransactionReport) activity).transactionList);
                    }
                }


                break;
        }


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Throws on a null Editable before either branch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
        switch (mode) {
            case 0:
                // Reads the field itself rather than s. When it is empty, the full list is shown
                // again; any exception from showList is printed and swallowed, so the text change
                // still completes.
                if (kotlin.jvm.internal.Intrinsics.areEqual(
                        editText.getText().toString(),
                        "")) {
                    try {
                        NPOtherUtilitytransactionReport.showList((NPOtherUtilitytransactionReport) activity, ((NPOtherUtilitytransactionReport) activity).transactions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                // Any mode other than 0 restores NPUtilitytransactionReport's transactionList in
                // the same way.
                if (kotlin.jvm.internal.Intrinsics.areEqual(
                        editText.getText().toString(),
                        "")) {
                    try {
                        NPUtilitytransactionReport.showList((NPUtilitytransactionReport) activity, ((NPUtilitytransactionReport) activity).transactionList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }



    }
}
