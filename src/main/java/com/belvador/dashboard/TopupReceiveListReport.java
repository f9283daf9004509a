/*
 * Shows a report list built from the shared ReportRequest.reportList in a ListView, reusing a
 * balance-transfer report layout whose download button is hidden. onCreate sets up the crash
 * handler, the title and the adapter. Back navigation returns to TopupReceiveList, and the menu
 * layout depends on the user's level in AmountState.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.MultiTypeAdapter;

import app.recharge2.ReportRequest;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class TopupReceiveListReport extends BaseActivity {
   public ListView listView;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.rptbalancetransferpoin);


      // The handler is installed only when the current default is not already a CrashHandler, so
      // reopening the screen does not replace it.
      if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
         Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
      }
      ActionBar actionBar = this.getSupportActionBar();
      actionBar.setBackgroundDrawable(new ColorDrawable(this.getColor(R.color.colorPrimary)));
      XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", this.getResources().getString(R.string.PaymentReceiveReq), "</font>", actionBar);
      LinearLayout downloadLayout = (LinearLayout)this.findViewById(R.id.btnDownload);
      downloadLayout.setVisibility(View.GONE);
      this.listView = (ListView)this.findViewById(R.id.rptLobList);
      // The adapter is given the list object ReportRequest.reportList refers to at this moment;
      // nothing in this screen loads or refreshes that list.
      MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.lob_list_item, 4, this, ReportRequest.reportList);

       // These three fields are set again right after construction, so they hold these values
       // whatever the constructor did with its arguments.
       adapter.items = ReportRequest.reportList;
       adapter.context = this;
       adapter.itemLayoutRes = R.layout.lob_list_item;
       listView.setAdapter(adapter);
   }

   @Override
   public final void onBackPressed() {
      // Back first closes an open navigation drawer; only when none is open does the screen finish
      // and start TopupReceiveList with the given intent flag.
      if (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
         this.drawerLayout.closeDrawer(GravityCompat.START);
      } else {
         this.finish();
         Intent intent = new Intent(this, TopupReceiveList.class);
         intent.addFlags(67108864);
         this.startActivity(intent);
      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      try {
         MenuInflater menuInflater = this.getMenuInflater();
         // Users at or above requiredLevel get the menu_with_refresh_with_clicknew layout;
         // everyone else gets menu_with_refresh.
         if (AmountState.currentLevel >= AmountState.requiredLevel) {
            menuInflater.inflate(R.menu.menu_with_refresh_with_clicknew, menu);
         } else {
            menuInflater.inflate(R.menu.menu_with_refresh, menu);
         }
      } catch (NumberFormatException e) {
         ErrorLogger.log(e);
      }

      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Every selection returns true, including items that neither branch handles.
      if (item.getItemId() == R.id.logout) {
         BaseActivity.logout(this);
      } else if (item.getItemId() == R.id.home) {
         navigateHome(this);
      }

      return true;
   }
}
