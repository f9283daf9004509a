/*
 * Shows the discount matrix as a spinner of entries backed by discountList, plus a list view.
 * AmountState decides which path loads data. When currentLevel is at least requiredLevel, onCreate
 * sends the GetDiscountMatrix SOAP request at once. Otherwise it shows the spinner and its label,
 * loads patterns through PatternList when online, and attaches SpinnerSelectionListener, which
 * calls loadDiscountMatrix. ResponseHandler and DiscountMatrixCallback get this activity and use
 * its public fields, and showDiscountMatrix rebuilds the spinner adapter from discountList.
 */
package com.belvador.dashboard;

import app.adapters.LanguageAdapter;

import app.recharge.ResponseHandler;
import app.recharge.DiscountMatrixCallback;
import app.recharge.SpinnerSelectionListener;
import app.recharge.SoapRequest;

import app.recharge2.PatternList;

import app.util.AppConfig;

import retry.RetryPolicy;

import network.NetworkRequest;

import state.AmountState;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

public class DiscountMatrix extends BaseActivity {
    /**
     * onCreate creates this as an empty list. While it is null, showDiscountMatrix leaves the
     * spinner untouched.
     */
    public ArrayList discountList;
    public TextView spinnerLabel;
    public Spinner matrixSpinner;
    public ListView discountListView;

    /** The name ResponseHandler uses for the list view (set in onCreate). */
    public ListView discountCustomListView;

    /** SpinnerSelectionListener's name for fetchDiscountMatrix. */
    public final void loadDiscountMatrix(int requestType) {
        fetchDiscountMatrix(requestType);
    }

    // region - Fetch discount matrix
    public final void fetchDiscountMatrix(int requestType) {
        try {
            BasePage.showProgress(this);
            // The caller's request type goes into a GetDiscountMatrix SOAP envelope. onCreate
            // passes 0, and other values arrive through loadDiscountMatrix.
            String xmlRequest = BasePage.buildSoapEnvelope(AppConfig.buildGdmRequest(requestType), "GetDiscountMatrix");

            ResponseHandler responseHandler = new ResponseHandler(2, this);
            DiscountMatrixCallback callback = new DiscountMatrixCallback(this);

            // The request carries both the response handler and the callback, and each of them
            // holds this activity so the result can come back here.
            NetworkRequest request = new SoapRequest(2, callback, responseHandler, xmlRequest);
            // The RetryPolicy built from 60000 replaces the request's default policy.
            request.retryPolicy = new RetryPolicy(60000);

            // The tag "DiscountMatrix_Req" names this request in the app-wide queue.
            AppController.getInstance().addToRequestQueue(request, "DiscountMatrix_Req");
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building or queueing the request are printed and logged, and nothing
            // is sent.
            ErrorLogger.log(e);
        }
    }

    // region - Show discount matrix
    public final void showDiscountMatrix() {
        try {
            if (discountList != null) {
                // Each call replaces the spinner's adapter with a new one built from the current
                // list, so the spinner shows the list as it is at that moment.
                LanguageAdapter adapter = new LanguageAdapter(this, discountList, true);
                adapter.notifyDataSetChanged();
                matrixSpinner.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    // region - onCreate
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493145);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(2131100522)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(2131886284), "</font>", actionBar);

        discountListView = findViewById(R.id.listDiscount);
        // Both fields point to one ListView, so code using either name works on the same widget.
        discountCustomListView = discountListView;
        discountList = new ArrayList<>();
        matrixSpinner = findViewById(R.id.discountSpinner);
        spinnerLabel = findViewById(R.id.discountTitle);

        // This is the same level test that chooses the options menu. HomePage sets both values
        // from the member type and rt level.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            fetchDiscountMatrix(0);
        } else {
            BasePage.showProgress(this);
            matrixSpinner.setVisibility(View.VISIBLE);
            spinnerLabel.setVisibility(View.VISIBLE);

            if (!discountList.isEmpty() && discountList.size() > 0) {
                showDiscountMatrix();
                BasePage.hideProgress();
            } else if (BasePage.isConnected(this)) {
                try {
                    // Runs only when online. PatternList receives a DiscountMatrixCallback for
                    // this activity, and if this throws, the progress is hidden and the error is
                    // logged.
                    new PatternList(this, new DiscountMatrixCallback(this)).loadPatterns(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.hideProgress();
                    ErrorLogger.log(e);
                }
            } else {
                // When offline, the progress is hidden and a message with an icon is shown instead
                // of loading anything.
                BasePage.hideProgress();
                BasePage.showMessage(this, 2131230943, getResources().getString(2131886214));
            }

            // Only the lower-level branch attaches the spinner listener. On the higher-level path,
            // picking a spinner entry starts no fetch from here.
            matrixSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(3, this));
        }
    }

    // region - Back button
    @Override
    public final void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    // region - Options menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The level test from onCreate chooses between two menu resources.
        int menuRes = (AmountState.currentLevel >= AmountState.requiredLevel) ? 2131623941 : 2131623943;
        inflater.inflate(menuRes, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(this);
        } else if (item.getItemId() == R.id.action_changepwd) {
            changePassword(this);
        }
        // Returns true for every item, including ones it does not handle, so each item is marked
        // as consumed.
        return true;
    }
}
