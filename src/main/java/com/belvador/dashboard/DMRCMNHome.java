/*
 * Shows the money-transfer carousel: onCreate copies the "SPTP" extra into the shared
 * AmountState.serviceType, takes the action bar title from the "type" extra, and swaps a new
 * CarouselFragment into frame_container. Back always returns to HomePage rather than the previous
 * screen.
 */
package com.belvador.dashboard;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.moneytransfer.CarouselFragment;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

public class DMRCMNHome extends BaseActivity {

    /**
     * Static, so a type set by one launch stays as the title for later launches that carry no
     * "type" extra; only a non-null, non-empty extra replaces it.
     */
    public static String pageType = "DMT";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmrcmn_home);

        Intent intent = getIntent();
        AmountState.serviceType = intent.getStringExtra("SPTP");
        if (intent.getStringExtra("type") != null && !intent.getStringExtra("type").isEmpty()) {
            pageType = intent.getStringExtra("type");
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.white_color)));
          actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + pageType + "</font>"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replaces whatever fragment the container holds
        transaction.replace(R.id.frame_container, new CarouselFragment());
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        // With CLEAR_TOP an existing HomePage instance is brought forward and the screens above it
        // are closed; the "backpage" extra is set to "home" before this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        finish();
    }

}
