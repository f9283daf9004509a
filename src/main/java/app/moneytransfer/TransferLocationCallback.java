/*
 * Serves the DMRCMNBMTSend screen in three roles. A swipe refresh posts a DelayedTask built with
 * code 24 to run 2000 ms later. Each location fix is stored as strings in AppConfig, which
 * BeneficiaryCallback later puts into its request XML, and updates are then stopped. A network
 * reply with STCODE 0 stores OTPREF in transfer.otpReference; other codes, errors and parse
 * failures show an error dialog, and errors and parse failures also reset stage to 0.
 */
package app.moneytransfer;

import android.location.Location;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.W_2;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONObject;

import app.util.AppConfig;
import errors.NetworkError;
import location.LocationCallback;
import listeners.ResponseListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.callbacks.DelayedTask;

public final class TransferLocationCallback implements SwipeRefreshLayout.OnRefreshListener, LocationCallback, ResponseListener {
    public final DMRCMNBMTSend transfer;

    public TransferLocationCallback(DMRCMNBMTSend dmrcmnbmtSend) {
        this.transfer = dmrcmnbmtSend;
    }

    @Override
    public void onRefresh() {
        // A Handler created without arguments posts to the Looper of the current thread, here the
        // thread delivering the refresh callback.
        Handler handler = new Handler();
        DelayedTask task = new DelayedTask(24, this);
        handler.postDelayed(task, 2000L);
    }

    @Override
    public void onError(NetworkError error) {
        BasePage.hideProgressDialog();
        if (error.code != 0) {
            W_2.t(new StringBuilder("onError errorCode : "), error.code, transfer.tag);
            W_2.s(error.body, transfer.tag, new StringBuilder("onError errorBody : "));
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        } else {
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        }
        DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
        transfer.stage = 0;
    }

    @Override
    public void onLocationChanged(Location loc) {
        // Concatenating with "" gives the default double form, so 77.5 becomes "77.5".
        AppConfig.longitude = "" + loc.getLongitude();
        AppConfig.latitude = "" + loc.getLatitude();
        AppConfig.accuracy = "" + loc.getAccuracy();
        // Stopping right after storing keeps the values from this fix.
        transfer.locationHelper.stopUpdates();
    }

    @Override
    public void onResponse(String response) {
        BasePage.hideProgressDialog();
        if (!response.isEmpty()) {
            try {
                JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                Log.d(transfer.tag, "" + json);
                JSONObject mr = json.getJSONObject("MRRESP");
                if (mr.getInt("STCODE") == 0) {
                    mr.getString("STMSG");
                    // A missing OTPREF throws here, which skips the info dialog and goes to the
                    // catch.
                    transfer.otpReference = mr.getString("OTPREF");
                    DMRCMNBasePage.showInfoDialog(transfer, mr.getString("STMSG"));
                } else {
                    DMRCMNBasePage.showErrorDialog(transfer, mr.getString("STMSG"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
                transfer.stage = 0;
            }
        }
    }
}
