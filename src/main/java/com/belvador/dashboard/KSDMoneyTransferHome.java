package com.belvador.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.y1_2;

import ui.XmlBuilder;

public class KSDMoneyTransferHome extends BaseActivity {

	@SuppressLint("NewApi")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksdmoneytransferhome);
		y1_2 ab = getActionBarCompat();
		@SuppressWarnings("deprecation")
		ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.downloadfill));
		ab.N(colorDrawable);
		XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", getResources().getString(R.string.common_moneytransfer), "</font>", ab);
	}

	@Override
	public final void onBackPressed() {
		if (null != drawerLayout && drawerLayout.n()) {
			drawerLayout.c();
		} else {
			finish();
			Intent intToHome = new Intent(this, HomePage.class);
			intToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intToHome);
		}
	}
}
