/*
 * Filters the operators of the current NPUtilityService service type by name as the user types,
 * reading rows from the screen's local operator table and showing matches through a LogoAdapter in
 * the rv_groups list. Text shorter than three characters skips the query: an empty string restores
 * the full service list, while one or two characters leave the screen as it is. A JSON response
 * triggers a reload of the services on the same screen.
 */
package app.callbacks3;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.JsonResponseListener;
import app.model.TransactionRecord;
import app.servicelogo.LogoAdapter;
import app.transaction.SearchResultListener;

import com.nornenix.MainActivity;
import com.nornenix.NPUtilityService;
import com.nornenix.R;

import java.util.ArrayList;

import org.json.JSONObject;

final public class UtilityOperatorSearch implements JsonResponseListener, SearchResultListener {
    /**
     * Screen whose database helper, views, service type and adapter field each search reads or
     * replaces.
     */
    public final NPUtilityService service;
    public UtilityOperatorSearch(NPUtilityService resu) {
        service =resu;
    }
    @Override
    public void searchOperator(String s) {
        // Searches start at three characters, so "ab" runs no query while "abc" matches any
        // operator whose name contains abc.
        if (s.length() >= 3) {
            Cursor cursor = null;
            try {
            // single quotes are doubled so the typed text stays inside the LIKE literal
            cursor= service.dbHelper.runQuery("Select * From " + service.dbHelper.operatorListTable + " Where " + service.dbHelper.serviceNameColumn + " like '%" + s.replace("'", "''") + "%'"+"AND "+ service.dbHelper.serviceTypeColumn+"="+ service.serviceType);
                ArrayList<TransactionRecord> mKeyValuePairs = new ArrayList<TransactionRecord>();
                if(cursor!=null&&cursor.getCount()>0){
                    // moveToFirst is needed before the do-while, which reads the current row first
                    // and then advances until moveToNext returns false.
                    cursor.moveToFirst();
                    do {
                        String code =  cursor.getString(cursor.getColumnIndex(service.dbHelper.serviceIdColumn));
                        String deccription = cursor.getString(cursor.getColumnIndex(service.dbHelper.serviceNameColumn));
                        String price =  cursor.getString(cursor.getColumnIndex(service.dbHelper.smsCodeColumn));
                        String serviceModeColumn = cursor.getString(cursor.getColumnIndex(service.dbHelper.serviceModeColumn));
                        // ubServices is read as an integer, while the other columns are copied as
                        // strings.
                        int isUbService = cursor.getInt(cursor.getColumnIndex(service.dbHelper.ubServicesColumn));
                        TransactionRecord rsItem = new TransactionRecord();
                        rsItem.serviceId=code;
                        rsItem.serviceName=deccription;
                        rsItem.smsCode=price;
                        rsItem.serviceMode=serviceModeColumn;
                        rsItem.ubServices=isUbService;
                        mKeyValuePairs.add(rsItem);
                    } while (cursor.moveToNext());
                    if(mKeyValuePairs.size()>0){
                        ((TextView) service.findView(R.id.errorMsg)).setVisibility(View.GONE);
                        // A fresh adapter is built for each search and stored on the screen,
                        // replacing the previous one.
                        service.logoAdapter = new LogoAdapter(service, mKeyValuePairs, service.pageName);
                        ((RecyclerView) service.findView(R.id.rv_groups)).setLayoutManager(new LinearLayoutManager(service, 1, false));
                        ((RecyclerView) service.findView(R.id.rv_groups)).setItemAnimator(new DefaultItemAnimator());
                        ((RecyclerView) service.findView(R.id.rv_groups)).setAdapter(service.logoAdapter);
                    }
                }else {
                    // Shown when the cursor is null or has no rows; the list already on screen is
                    // left in place.
                    MainActivity.showAlert(service, R.drawable.failed__set_icon, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                }
            } catch (Exception e) {
                // Query or column lookup failures are only printed; the list and error message
                // stay as they were.
                e.printStackTrace();
            }finally {
                if (cursor != null) {
                    cursor.close();
                }
                // The helper is closed after every search, whether rows were found, none were, or
                // an exception was thrown.
                service.dbHelper.close();
            }

        } else {
            if (s.equals("")) {
                service.showServices(service.serviceList);
            }
        }
    }
    @Override public void onSearchSubmit(String s) {}
    /**
     * Any response, whatever its content, reloads the service list through
     * NPUtilityService.loadServices.
     */
    @Override public void onResponse(JSONObject jResponse) {NPUtilityService.loadServices(service);}
}
