/*
 * Stores one sender's details and status flags in a private SharedPreferences file in a single
 * batch. Every key and the file name start with ServerConfig.prefix, so values saved under one
 * prefix never collide with those of another.
 */
package app.moneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

import config.ServerConfig;

public final class PaymentPrefs {
    /**
     * Also used as the preferences file name in the constructor.
     */
    public final static String isSendTokenKey = ServerConfig.prefix+"_isSendToken";
    public final static String senderNoKey = ServerConfig.prefix+"_Sender_No_KEY";
    public final static String senderMobNoKey = ServerConfig.prefix+"_Sender_Mob_No_KEY";
    public final static String senderNameKey = ServerConfig.prefix+"_Sender_Name_KEY";
    public final static String senderLimitKey = ServerConfig.prefix+"_Sender_Limit_KEY";
    public final static String verifyChargeKey = ServerConfig.prefix+"_Verify_Charge_KEY";
    public final static String impsStatusKey = ServerConfig.prefix+"_IMPS_Status_KEY";
    public final static String neftStatusKey = ServerConfig.prefix+"_NEFT_Status_KEY";
    public final static String locationEnableKey = ServerConfig.prefix+"_LOCATION_Enable_KEY";
    public final SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on each saveSenderDetails call.
     */
    public SharedPreferences.Editor editor;
    public PaymentPrefs(Context context) {
        preferences = context.getSharedPreferences(isSendTokenKey, Context.MODE_PRIVATE);
    }

    public final void saveSenderDetails(int senderNo, String senderMob,String senderName,String senderLimit, String verifyCharge,
                           int impsStatus,int neftStatus,int locationEnable){
        // All eight values go into one editor so that a single apply commits them together.
        editor = preferences.edit();
        editor.putInt(senderNoKey, senderNo);
        editor.putString(senderMobNoKey, senderMob);
        editor.putString(senderNameKey, senderName);
        editor.putString(senderLimitKey, senderLimit);
        editor.putString(verifyChargeKey, verifyCharge);
        editor.putInt(impsStatusKey,impsStatus);
        editor.putInt(neftStatusKey,neftStatus);
        editor.putInt(locationEnableKey,locationEnable);
        // apply updates memory at once and writes to disk in the background; a null string value
        // removes its key instead of storing it.
        editor.apply();
    }
}
