/*
 * Resends a stored token when a connectivity broadcast shows the device is back online. onReceive
 * ignores intents without extras and then checks the active network. When that network is
 * connected and PendingRequest's preferences hold a non-empty token not yet marked sent, it posts
 * a local "token_send" broadcast with the success dialog and progress display turned off. A
 * broadcast carrying the no-connectivity flag is only logged, and any exception is printed and
 * passed to ErrorLogger so it does not escape onReceive.
 */
package com.belvador.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import database.PendingRequest;

import logging.ErrorLogger;

import loadTransactions.BroadcastHelper;

public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Replaced with a new PendingRequest on every broadcast that finds a connected network.
     */
    public PendingRequest tokenStore;
    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent.getExtras() != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network, and the null
                // check below treats that as not connected.
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if(ni != null && ni.getState()==NetworkInfo.State.CONNECTED) {

                    tokenStore = new PendingRequest(context);
                    // Resend the stored token if it has not been sent yet
                    if((!tokenStore.preferences.getString(PendingRequest.tokenKey, "").isEmpty())&&(!tokenStore.preferences.getBoolean(PendingRequest.sentKey, false))) {
                        Intent broadcast = new Intent("token_send");
                        broadcast.putExtra("success_dialog", false);
                        broadcast.putExtra("progressNeed", false);
                        BroadcastHelper.getInstance(context).send(broadcast);
                    }
                }
                else  if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Log.d("NetworkStateReceiver","There's no network connectivity");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }catch (Exception e){
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
    }
}
