/*
 * Shows a UPI payment form with UPI id, amount and note fields and a pay button. The pay button
 * passes this activity to ActionClickListener with code 8, and the form fields are public members
 * of this activity.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.ActionClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

public class NP_PaytmUPIActivity extends MainActivity {

    public EditText upiIdEditText, amountEditText, noteEditText;
    public Button payButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);
        int themeColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(themeColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        upiIdEditText = findViewById(R.id.edittext_upiid);
        // The amount field is looked up by a raw id number, and the other views by named ids.
        amountEditText = findViewById(2131297069);
        noteEditText = findViewById(R.id.edittext_note);
        payButton = findViewById(R.id.button_upi_pay);
        ImageView logoImageView = findViewById(R.id.imageview_logo);
        Uri.parse("");
        // Throws if the layout has no pay button, before any listener is attached.
        Intrinsics.checkNotNull(payButton);
        payButton.setOnClickListener(new ActionClickListener(8,this));
    }

    /**
     * super is not called here. Instead NPHomePage is started with the extra backpage=home, and
     * this activity is finished, so it is removed from the back stack.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, NPHomePage.class);
        intent.putExtra("backpage","home");
        startActivity(intent);
        finish();
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
