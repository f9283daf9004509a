/*
 * Filters the operator list of an NPOtherUtilityService screen as the user types, and closes that
 * screen when a JSON reply arrives. searchOperator reads matching rows through the service's
 * dbHelper into TransactionRecord objects and shows them in the all_menu_items_list view through a
 * new LogoAdapter. When the text is cleared, it shows the service's full serviceList again.
 * onResponse returns the screen's result message to its caller and finishes it. Every piece of
 * state this class touches lives on the shared service instance, including the adapter it
 * replaces.
 */
package app.callbacks3;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.R;

import java.util.ArrayList;
import java.util.List;

import app.model.TransactionRecord;
import listeners.JsonResponseListener;
import app.servicelogo.LogoAdapter;
import app.transaction.SearchResultListener;

import org.json.JSONObject;

public final class OperatorSearchCallback implements JsonResponseListener, SearchResultListener {
    public final NPOtherUtilityService service;

    public OperatorSearchCallback(NPOtherUtilityService mainActivity) {

        service = mainActivity;
    }
    @Override
    public void searchOperator(String s) {
        Cursor cursor = null;

        // Throws at once when s is null. Below three characters no query runs, so "ai" leaves the
        // list alone and "air" starts a search that also requires serviceTypeColumn to equal
        // service.serviceType.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
        if (s.length() >= 3)

        {
            try {
                // quotes are doubled so the search text stays inside the LIKE literal
                cursor = service.dbHelper.runQuery("Select * From " + service.dbHelper.otherServiceListTable + " Where " + service.dbHelper.serviceNameColumn + " like '%" + s.replace("'", "''") + "%'AND " + service.dbHelper.serviceTypeColumn + "=" + service.serviceType);

                ArrayList<TransactionRecord> t = new ArrayList<>();
                // A null cursor and an empty result both lead to the not-found alert below, and
                // the list already on screen stays as it was.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        String serviceId = cursor.getString(cursor.getColumnIndex(service.dbHelper.serviceIdColumn));
                        String serviceName = cursor.getString(cursor.getColumnIndex(service.dbHelper.serviceNameColumn));
                        String smsCode = cursor.getString(cursor.getColumnIndex(service.dbHelper.smsCodeColumn));
                        TransactionRecord tr = new TransactionRecord();
                        tr.serviceId = serviceId;
                        tr.serviceName = serviceName;
                        tr.smsCode = smsCode;
                        tr.serviceMode = cursor.getString(cursor.getColumnIndex(service.dbHelper.serviceModeColumn));

                        tr.ubServices = cursor.getInt(cursor.getColumnIndex(service.dbHelper.ubServicesColumn));
                        t.add(tr);


                    } while (cursor.moveToNext());
                    if (t.size() > 0) {
                        // The empty-data label is hidden only on this path, when rows were found.
                        // The new adapter is stored in service.OthermAdapter, replacing any
                        // earlier one.
                        TextView nullDataLabel = (TextView) service.findCachedView(R.id.menu_null_data_label);
                        nullDataLabel.setVisibility(View.GONE);
                        service.OthermAdapter = new LogoAdapter(service, t, service.pageName);
                        ((RecyclerView) service.findCachedView(R.id.all_menu_items_list)).setLayoutManager(new LinearLayoutManager(service));
                        ((RecyclerView) service.findCachedView(R.id.all_menu_items_list)).setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

                        ((RecyclerView) service.findCachedView(R.id.all_menu_items_list)).setAdapter(service.OthermAdapter);
                    }
                } else {
                    MainActivity.showAlertDialog(service, R.drawable.error_red_icon, "Operator Not Found,Please try after sometime or Invalid Operator Character");

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Runs after success, an empty result or an exception alike, so the helper is
                // closed after every search of three or more characters.
                service.dbHelper.close();
            }


        }
        else {
            // Only the empty string restores the full serviceList; text of one or two characters
            // matches neither branch and changes nothing.
            if(s.equals(""))
                service.showServices(service.serviceList);
        }

    }
    @Override
    public void onSearchSubmit(String s) {
        // Rejects a null argument and does nothing more.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // The reply's content is not read. -1 is Activity.RESULT_OK, so the caller receives
        // resultMessage under "msg" and the G1_2 value under "Sertype".
        Intent intent = new Intent();
        intent.putExtra("msg", service.resultMessage);
        intent.putExtra("Sertype", G1_2.serviceType);
        service.setResult(-1, intent);
        service.finish();
    }

}
