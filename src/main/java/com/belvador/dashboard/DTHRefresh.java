/*
 * Shows a screen where the user types a customer account number for the chosen service and asks
 * for an account refresh. onCreate reads the service and operator ids from the launching intent,
 * limits the input length for some service ids, loads the operator logo by drawable name and gives
 * the refresh button to ActionClickListener2 with a shared AlertDialog.Builder. The TopupHandler
 * callbacks return to this activity: onSuccess alerts the user and clears the input. Helper
 * classes read and write the public fields, so their names are part of the contract with those
 * classes.
 */
package com.belvador.dashboard;

import app.interfaces.TopupHandler;

import app.adapters.ActionClickListener2;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.database.DatabaseHelper;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import crash.CrashHandler;

public class DTHRefresh extends BaseActivity implements TopupHandler {

    /**
     * onCreate replaces this with the "serid" extra, and the length-filter checks call equals on
     * it, so the launching intent has to carry that extra.
     */
    public String serviceId = "";
    public String pendingAmount, pendingNumber, pendingStatus;
    /** The refresh answer as ResponseHandler keeps it for the dialog. */
    public String refreshMessage, customerNo, operatorName, description;
    public EditText accountInput;
    public Button refreshButton;
    public TextView noteView, serviceNameView;
    public ImageView operatorLogo;
    public String operatorId;
    public String serviceName;

    @Override
    public final void onWalletSelected(int status) { }

    @Override
    public final void onSuccess() {
        // Runs after a successful refresh, and the field is cleared afterwards, so a second
        // refresh needs the number typed again.
        BasePage.alertUser(this);
        accountInput.setText("");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492991);

        // The instanceof test installs the crash handler once per process, so a later launch does
        // not replace an existing CrashHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(2131100522)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(2131886299) + "</font>"));

        Intent intent = getIntent();
        serviceId = intent.getStringExtra("serid");
        savedPassword = intent.getStringExtra("oprCode");
        serviceName = intent.getStringExtra("serName");
        operatorId = intent.getStringExtra("oprid");

        DatabaseHelper db = new DatabaseHelper(this);

        operatorLogo = findViewById(R.id.Logo);
        serviceNameView = findViewById(R.id.OprServiceName);
        ScrollView cardContent = findViewById(R.id.page);
        refreshButton = findViewById(R.id.btnRef);
        noteView = findViewById(R.id.txtdtnnote);
        accountInput = findViewById(R.id.edtcustno);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        noteView.setText("Note: Please ensure to keep your product switched on.\n Post successful recharge wait for 10 minutes  before refreshing your account ");

        // account number length by service
        if (serviceId.equals("1000036") || serviceId.equals("1000034") || serviceId.equals("1000086") || serviceId.equals("1000033")) {
            // Example: service 1000034 limits input to 11 characters and 1000031 to 10. For any
            // other id this code sets no length filter.
            accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (serviceId.equals("1000031") || serviceId.equals("1000035")) {
            accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        String custNo = accountInput.getText().toString();

        // refresh button
        refreshButton.setOnClickListener(new ActionClickListener2(this, 3,alertBuilder));

        // operator image
        String mDrawableName = "d" + operatorId;
        // getIdentifier returns 0 when no drawable has the name "d" followed by the operator id.
        int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());

        ImageRequest req = ImageLoader.getInstance().load(resID);
        // The placeholder and the error image are the same drawable, so a missing or failing logo
        // looks the same as the loading state.
        req.placeholder(2131231057);
        req.noFade = true;
        req.error(2131231057);
        req.into(operatorLogo);

        serviceNameView.setText(serviceName);
    }

    @Override
    public final void onBackPressed() {
        // Returns to DTH instead of only finishing. CLEAR_TOP brings an existing DTH instance on
        // the stack back to the top, and the return is marked with the TAG extra "dthref".
        // finish() then removes this screen.
        Intent intent = new Intent(DTHRefresh.this, DTH.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TAG", "dthref");
        startActivity(intent);
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
        finish();
    }
}
