/*
 * Search and response callback tied to one NPUtilityCategory activity. searchOperator filters a
 * local table by a substring of the typed text and shows the matches in the other-services list.
 * onResponse either finishes the activity with a result or hands the JSON to the activity's
 * service type handler, depending on mode. Both paths read and write fields of the shared
 * activity.
 */
package app.callbacks3;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityCategory;
import com.nornenix.R;

import java.util.ArrayList;

import app.model.TransactionRecord;
import listeners.JsonResponseListener;
import app.transaction.SearchResultListener;
import app.servicelogo.MenuAdapter;

import org.json.JSONObject;

public final class OperatorSearchCallback2 implements JsonResponseListener, SearchResultListener {

    /**
     * 0 makes onResponse finish the activity; any other value forwards the JSON to
     * handleServiceTypeResponse.
     */
    public final int mode;
    public final NPUtilityCategory category;

    public OperatorSearchCallback2(NPUtilityCategory category, int mode) {
        this.mode = mode;
        this.category = category;
    }

    @Override
    public void searchOperator(String s) {
        NPUtilityCategory activity = this.category;
        try {
            // Fewer than three characters runs no query. An empty string restores the full
            // serviceTypes list, and one or two characters leave the current list unchanged.
            if (s.length() < 3) {
                if (s.equals("")) {
                    activity.showServiceTypes(activity.serviceTypes);
                }
                return;
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Operator Data Not Found", 0).show();
            return;
        }
        Cursor mCursor = null;
        Cursor operatorCursor;
        OperatorDbHelper operatorDbHelper2;
        try {
            // Both locals hold the same helper; operatorDbHelper2 is the one closed after a
            // successful query.
            OperatorDbHelper operatorDbHelper = activity.database;
            operatorDbHelper2 = activity.database;

            String operatorServiceTypeIdCol = operatorDbHelper2.serviceTypeIdColumn;
            String tableName = activity.tableName;
            String operatorOtherServiceNameCol = operatorDbHelper2.otherServiceNameColumn;
            ArrayList<TransactionRecord> arrayList = new ArrayList<>();
            // quotes are doubled so the search text stays inside the SQL literal
            operatorCursor = operatorDbHelper.runQuery("Select * From " + tableName + " Where " + operatorOtherServiceNameCol + " like '%" + s.replace("'", "''") + "%'");
            mCursor = operatorCursor;
            if (operatorCursor != null && operatorCursor.getCount() > 0) {
                // moveToFirst is needed before the do-while so the first row is read, and the loop
                // ends when moveToNext returns false. For example, typing "ele" collects every row
                // whose other-service-name column contains "ele", each with its service type id
                // and name.
                operatorCursor.moveToFirst();
                do {
                    TransactionRecord transactionRecord = new TransactionRecord();
                    transactionRecord.serviceTypeId = operatorCursor.getString(operatorCursor.getColumnIndex(operatorServiceTypeIdCol));
                    transactionRecord.serviceName = operatorCursor.getString(operatorCursor.getColumnIndex(operatorOtherServiceNameCol));
                    arrayList.add(transactionRecord);
                } while (operatorCursor.moveToNext());
                if (arrayList.size() > 0) {
                    ((TextView) activity.findCachedView(R.id.no_service_Type)).setVisibility(8);
                    activity.OthermAdapter = new MenuAdapter(activity, arrayList, activity.pageName);
                    ((RecyclerView) activity.findCachedView(R.id.otrher_rcy)).setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    ((RecyclerView) activity.findCachedView(R.id.otrher_rcy)).setItemAnimator(new DefaultItemAnimator());
                    RecyclerView recyclerView = (RecyclerView) activity.findCachedView(R.id.otrher_rcy);
                    MenuAdapter menuAdapter = activity.OthermAdapter;
                    recyclerView.setAdapter(menuAdapter);
                }
            } else {
                MainActivity.showMessage(activity, R.drawable.fail, "Service Type Not Found,Please try after sometime or Invalid Operator Character");
            }
        } catch (Exception e2) {
            try {
                e2.printStackTrace();
                mCursor.close();
                activity.database.close();
                return;
            } catch (Exception e3) {
                Toast.makeText(activity, "Operator Data Not Found", 0).show();
                return;
            }
        } catch (Throwable th3) {
            try {
                mCursor.close();
                activity.database.close();
            } catch (Exception e4) {
                Toast.makeText(activity, "Operator Data Not Found", 0).show();
                return;
            }
            throw th3;
        }
        // The cursor is closed only here, after every row has been copied into the list above.
        try {
            operatorCursor.close();
            operatorDbHelper2.close();
        } catch (Exception e5) {
            Toast.makeText(activity, "Operator Data Not Found", 0).show();
        }
    }

    @Override
    public void onSearchSubmit(String text) {
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        NPUtilityCategory nPUtilityCategory = this.category;
        switch (this.mode) {
            case 0:
                // When isFinish is set, the activity closes without setting RESULT_OK (-1) or the
                // Sertype extra taken from G1_2.serviceType.
                if (!nPUtilityCategory.isFinish) {
                    Intent intent = new Intent();
                    intent.putExtra("Sertype", G1_2.serviceType);
                    nPUtilityCategory.setResult(-1, intent);
                }
                nPUtilityCategory.finish();
                return;
            default:
                NPUtilityCategory.handleServiceTypeResponse(nPUtilityCategory, jSONObject);
                return;
        }
    }
}
