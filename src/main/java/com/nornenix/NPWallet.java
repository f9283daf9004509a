/*
 * Loads a wallet in two requests to the SOAP service. sendOtp stores the typed mobile number and
 * amount and posts them as NPWA_EPPWSendOTP, with the reply going to ResponseHandler.
 * confirmTransfer later sends those stored values with the OTP and reference as NPWA_EPPWPayment,
 * so sendOtp has to run first. The generate-OTP button passes both fields and this activity to
 * ActionClickListener2 with code 2. Views are looked up through findCachedView, which keeps each
 * found view by its id.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.ActionClickListener2;
import app.callbacks3.ResponseHandler;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.LinkedHashMap;

public final class NPWallet extends MainActivity {
    /** Read by the listeners before they use this screen; carries no meaning of its own. */
    public static final int defaultValue = 0;

    /**
     * Holds the text from the last sendOtp call. confirmTransfer sends these stored values, not
     * what the fields show at that moment.
     */
    public String mobileNumber="";
    public String amount="";
    /**
     * Stays null until it is assigned. getOtpDialog throws while it is null, and confirmTransfer
     * dismisses it only when it is set.
     */
    public Dialog otpDialog;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493107);
        int themeColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(themeColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        EditText editText = (EditText) findViewById(R.id.edittext_mobile);
        EditText editText2 = (EditText) findViewById(R.id.edittext_amount);
        // Looked up through the cache, so the button is stored in viewCache on this first lookup.
        View viewById = findCachedView(R.id.button_generateOTP);
        Button button = (Button) viewById;
        button.setOnClickListener(new ActionClickListener2(editText,this ,editText2,2));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }


    /**
     * Keys are the boxed view ids, and values are the views found for them.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Returns the cached view when there is one. On a miss it calls findViewById and caches only a
     * non-null result, so an id that is not found is looked up again on the next call.
     */
    public final View findCachedView(int i) {
        View view;
        LinkedHashMap linkedHashMap = this.viewCache;
        View view2 = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view2 == null && (view = findViewById(i)) != null) {
            this.viewCache.put(i, view);
            return view;
        }
        return view2;
    }

    /**
     * Throws an uninitialized-property exception, naming "otpdialog", while otpDialog has not been
     * assigned.
     */
    public final Dialog getOtpDialog() {
        Dialog dialog = this.otpDialog;
        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("otpdialog");
        throw null;
    }

    public final void sendOtp()
    {
        // Both views are cast to NPCustomEditText, so the layout must use that type for these ids
        // or a ClassCastException follows.
        mobileNumber=String.valueOf(((NPCustomEditText)findCachedView(R.id.edittext_mobile)).getText());
        amount=String.valueOf(((NPCustomEditText)findCachedView(R.id.edittext_amount)).getText());
        try{
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<REQTYPE>NPWAEPPWSO</REQTYPE>");
            // Values are escaped before they are inserted, so the typed text stays inside its
            // element.
            stringBuilder.append("<CMOBNO>").append(TextUtils.htmlEncode(mobileNumber)).append("</CMOBNO>");
            stringBuilder.append("<AMT>").append(TextUtils.htmlEncode(amount)).append("</AMT>");
            String data=(stringBuilder.toString());
            // The reply goes to ResponseHandler with code 3 and this activity. A failure while
            // building or sending the request is only printed.
            callSoapService(data,"NPWA_EPPWSendOTP", this,new ResponseHandler(3,this));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the load of the wallet that the customer's OTP confirms (the confirmation of the OTP
     * dialog): the mobile number and amount of sendOtp, the OTP and the reference its answer gave.
     * On success the OTP dialog closes and the form is cleared.
     */
    public final void confirmTransfer(String otp, String refNo) {
        String data = "<REQTYPE>NPWAEPPWP</REQTYPE><CMOBNO>" + TextUtils.htmlEncode(mobileNumber) + "</CMOBNO><AMT>"
                + TextUtils.htmlEncode(amount) + "</AMT><OTP>" + TextUtils.htmlEncode(otp) + "</OTP><REFNO>" + TextUtils.htmlEncode(refNo)
                + "</REFNO>";
        callSoapService(data, "NPWA_EPPWPayment", this, response -> {
            // Only STCODE 0 is treated as success. Any other code shows STMSG as an error and
            // leaves the dialog and the fields as they are.
            if (response.getInt("STCODE") == 0) {
                if (otpDialog != null) {
                    otpDialog.dismiss();
                }
                ((EditText) findCachedView(R.id.edittext_mobile)).setText("");
                ((EditText) findCachedView(R.id.edittext_amount)).setText("");
                MainActivity.showAlert(this, R.drawable.ic_info, response.getString("STMSG"));
            } else {
                MainActivity.showErrorAlert(this, 2131231581, response.getString("STMSG"));
            }
        });
    }

}
