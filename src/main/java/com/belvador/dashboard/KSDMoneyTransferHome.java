/*
 * Shows the money transfer home layout under an action bar with a download-fill background and a
 * white title, and on back either closes an open drawer or finishes and opens HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import registerReceiver.XmlBuilder;

public class KSDMoneyTransferHome extends BaseActivity {

	@SuppressLint("NewApi")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksdmoneytransferhome);
		ActionBar ab = getSupportActionBar();
		// Resources.getColor(int) without a theme is deprecated; the warning is suppressed for
		// this one declaration only.
		@SuppressWarnings("deprecation")
		ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.downloadfill));
		ab.setBackgroundDrawable(colorDrawable);
		XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", getResources().getString(R.string.common_moneytransfer), "</font>", ab);
	}

	@Override
	public final void onBackPressed() {
		if (null != drawerLayout && drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			// This screen is finished before HomePage starts; CLEAR_TOP clears any activities
			// stacked above an existing HomePage.
			finish();
			Intent intToHome = new Intent(this, HomePage.class);
			intToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intToHome);
		}
	}
}
