/*
 * Builds the AEPS fund-settlement screen. onCreate first requests the agent bank list over SOAP
 * with a BankListCallback, then fills the payment-mode spinner and maps each mode name to its id
 * in paymentModeIds. The bank spinner is wired to SpinnerSelectionListener kind 12 and the OK
 * button to ActionClickListener kind 2. postSettlementRequest shows the progress dialog and posts
 * JSON to the settlement endpoint, sending the reply to a BankListCallback as well.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.MultiTypeAdapter;
import app.adapters.StringListAdapter;

import app.recharge.SpinnerSelectionListener;

import app.callbacks3.BankListCallback;
import app.callbacks3.ActionClickListener;

import app.util.AppConfig;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import app.tasks.ConfigBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NPAepsFundsettlemnt extends MainActivity {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public HashMap<String, String> paymentModeIds;
    public ArrayList paymentModeList;
    public MultiTypeAdapter settlementHelper;
    public String settlementStatus = "";
    public String settlementBankName;
    public String selectedPaymentMode;
    public int settlementAmount;
    public String settlementRef;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public String defaultPaymentMode = "8";

    /** The name the bank-list and settlement callbacks use for {@link #findViewByIdCached}. */
    public final View findCachedView(int id) {
        return findViewByIdCached(id);
    }

    /**
     * A miss returns null without caching, so a view added later is still found on the next call.
     */
    public final View findViewByIdCached(int id) {
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            cached = this.findViewById(id);
            if (cached != null) {
                // Cache the view
                this.viewCache.put(id, cached);
            } else {
                return null; // Return null if view not found
            }
        }
        return cached;
    }

   /**
    * actionUrl supplies the query string after '?', and dataJson is merged into the request body
    * settings rather than sent as a named option.
    */
   public final void postSettlementRequest(String actionUrl, String dataJson) {
        this.showProgress(this);

        String baseUrl = "https://api.service-host.example/NPWAPI/AEPS1Service.ashx?";
        String fullUrl = baseUrl + actionUrl;
        ConfigBuilder builder = AppConfig.request(fullUrl);
        builder.requestMethod = 2;
        builder.contentType = "application/text";
        builder.mergeJson(dataJson);

       builder.build().send(new BankListCallback(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492899);
        String backgroundColour = G1_2.themeColour;
        ColorDrawable backgroundColorDrawable = new ColorDrawable(Color.parseColor(backgroundColour));

        ActionBar toolbar = this.getSupportActionBar();
        Intrinsics.checkNotNull(toolbar);
        toolbar.setBackgroundDrawable(backgroundColorDrawable);
        // The id map is rebuilt on each onCreate, so entries from an earlier instance never carry
        // over.
        this.paymentModeIds = new HashMap();

        String[] paymentModeArray = this.getResources().getStringArray(R.array.np_paymentmode);
        Intrinsics.checkNotNullExpressionValue(paymentModeArray, "resources.getStringArray(R.array.np_paymentmode)");
        String[] paymentIdArray = this.getResources().getStringArray(R.array.np_paymentid);
        Intrinsics.checkNotNullExpressionValue(paymentIdArray, "resources.getStringArray(R.array.np_paymentid)");

        ArrayList paymentModes = new ArrayList(Arrays.asList(Arrays.copyOf(paymentModeArray, paymentModeArray.length)));
        try {
            // The bank-list request is started before the spinners are wired; any exception is
            // only logged, and the rest of the screen is still built.
            callSoapService("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", this, new BankListCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }

        int i = 0;

        // Mode i maps to id i, so the id array must be at least as long as the mode array; a
        // repeated mode name keeps the later id.
        for(int length = paymentModeArray.length; i < length; ++i) {
            HashMap modeIds = this.paymentModeIds;
            Intrinsics.checkNotNull(modeIds);
            String mode = paymentModeArray[i];
            Intrinsics.checkNotNullExpressionValue(mode, "nppaymentmode[i]");
            String modeId = paymentIdArray[i];
            Intrinsics.checkNotNullExpressionValue(modeId, "nppaymentID[i]");
            modeIds.put(mode, modeId);
        }

        final StringListAdapter adapter = new StringListAdapter(this,paymentModes,2);
        Spinner paymentModeSpinner = (Spinner)this.findViewByIdCached(R.id.spnpaymentmoderesult);
        Intrinsics.checkNotNull(paymentModeSpinner);
        paymentModeSpinner.setAdapter(adapter);
        // The bank spinner is not null-checked, so a layout without that view fails here with a
        // NullPointerException.
        Spinner bankSpinner = (Spinner)this.findViewByIdCached(R.id.settlement_bank_spinner);
        bankSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(12, this));

        ActionClickListener paymentClickListener = new ActionClickListener(2,this);

        Button btnSettleNPAmount = (Button)this.findViewByIdCached(R.id.btn_np_ok);
        btnSettleNPAmount.setOnClickListener(paymentClickListener);
    }

    @Override
    public final void onBackPressed() {
        // After the inherited back handling runs, the home page is started with a slide-left
        // transition.
        super.onBackPressed();
        startActivity((new Intent(this, NPHomePage.class)));
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }

}
