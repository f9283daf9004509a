/*
 * Lists offline transactions stored on the device and lets the user push them to the server.
 * onCreate loads the rows with loadTransactions, shows either the list or an empty message, and
 * connects the clear button to ViewClickHandler kind 16. sendSoapRequest posts a SOAP call whose
 * reply goes to ResponseRouter kind 8. onSuccess then deletes the stored row whose key is
 * AppConfig.lastKeyId and reloads the list, so that value must hold the key of the record just
 * sent before onSuccess runs.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import app.interfaces.TopupHandler;

import app.adapters.BillHistoryAdapter;

import app.recharge.ResponseRouter;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.tasks.ConfigBuilder;

import app.database.DatabaseHelper;

import crash.CrashHandler;

import app.util.AppConfig;

import registerReceiver.XmlBuilder;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class PendingTranscation extends BaseActivity implements TopupHandler {

    public String lastResponse;
    public RecyclerView recyclerView;
    public ArrayList pendingList;
    public BillHistoryAdapter pendingAdapter;
    public TextView emptyText;
    public Button clearButton;
    public AlertDialog.Builder errorDialogBuilder;
    /** The confirmation of executing the pending transactions (ViewClickHandler kind 16). */
    public AlertDialog.Builder confirmDialog;

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent login = new Intent(PendingTranscation.this, HomePage.class);
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(login);
            finish();
        }
    }

    /**
     * This is static and takes the activity as a parameter, so any code holding the screen can
     * send requests. Failures are only printed, and the caller is not told.
     */
    public static void sendSoapRequest(PendingTranscation context, String actionName, String soapRequestBody) {
        try {
            String base = BasePage.buildSoapEnvelope(soapRequestBody, actionName);
            ConfigBuilder requestConfig = AppConfig.createRequest("https://www.rechargehub.example/mRechargewsa/Service.asmx");
            requestConfig.localeTag = "application/soap+xml";
            requestConfig.data = base.getBytes();
            requestConfig.value = actionName;
            requestConfig.flags = 3;
            // The reply is handed to ResponseRouter kind 8 together with this screen.
            requestConfig.build().execute(new ResponseRouter(8, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess() {
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // Throws NumberFormatException if AppConfig.lastKeyId is not an integer.
        int keyId = Integer.parseInt(AppConfig.lastKeyId);
        // drop the stored offline record with the current key, then reload the list
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The key is parsed to an int first, so the where clause holds only digits. Key 7 gives
        // "KeyID=7".
        db.delete("OfflinTRN", "KeyID=" + keyId, null);
        // The whole list is reloaded from the database rather than one item being removed, so the
        // view matches what is still stored.
        pendingList = this.loadTransactions();
        // Once the last pending row is gone, the list and the clear button are hidden and the
        // empty message appears.
        if (pendingList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            // A new adapter is built on every reload instead of the old one being updated.
            pendingAdapter = new BillHistoryAdapter(pendingList, this);
            recyclerView.setHasFixedSize(true);
            // Orientation 1 is vertical, and false keeps the normal item order.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setAdapter(pendingAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onWalletSelected(int mGType) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recylerview);
        // CrashHandler is installed only if one is not already the default handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(PendingTranscation.this));
        }
        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.fab_bk_color)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.pending_title), "</font>", supportActionBar);

        recyclerView = findViewById(R.id.lstrechargedata);

        emptyText = findViewById(R.id.nodatafound);
        clearButton = findViewById(R.id.btnclear);

        // This empty list is replaced at once by the loaded one.
        pendingList = new ArrayList();
        pendingList = this.loadTransactions();
        if (pendingList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            pendingAdapter = new BillHistoryAdapter(pendingList, this);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setAdapter(pendingAdapter);
        }

        // Kind 16 shows the confirmation held in confirmDialog before the pending transactions are
        // sent.
        clearButton.setOnClickListener(new ViewClickHandler(16, this));


    }

}
