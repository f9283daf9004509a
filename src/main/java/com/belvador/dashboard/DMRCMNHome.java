package com.belvador.dashboard;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.moneytransfer.CarouselFragment;

import com.google.android.gms.internal.measurement.y1_2;

import state.AmountState;

public class DMRCMNHome extends BaseActivity {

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
        y1_2 actionBar = getSupportActionBar();
        actionBar.N(new ColorDrawable(getColor(R.color.white_color)));
          actionBar.V(Html.fromHtml("<font color='#FFFFFF'>" + pageType + "</font>"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // 2 replaces whatever fragment the container holds
        transaction.doAddOp(R.id.frame_container, new CarouselFragment(), null, 2);
        transaction.commitInternal(false);
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        finish();
    }

}
