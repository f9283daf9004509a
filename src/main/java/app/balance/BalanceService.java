package app.balance;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norvalia.BasePage;

import app.recharge2.PaymentRequest;
import app.util.AppConfig;
import callbacks.BankListCallback;
import logging.ErrorLogger;

/**
 * Started when the push service reports dropped messages, whose balances were lost: asks the
 * server for the member's balance (GetBalance), which the answer stores in AppConfig, refreshes
 * the drawer header when a screen shows one, and stops.
 */
public class BalanceService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no member number or no network there is nothing to ask, so the service stops at
        // once.
        if (AppConfig.mobileNumber == null || AppConfig.mobileNumber.isEmpty() || !BasePage.isNetworkConnected(this)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        try {
            BankListCallback callback = status -> {
                if (BasePage.headerBalanceView != null) {
                    BasePage.refreshBalanceHeader(this);
                }
                // stopSelf(startId) stops only for this start; a later start keeps the service
                // running.
                stopSelf(startId);
            };
            new PaymentRequest(this, callback, "", 0.0, 0, "", "", false).execute("GetBalance");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
            // A failed request setup also stops the service, as the callback would never run.
            stopSelf(startId);
        }
        // Not sticky, so a killed service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
