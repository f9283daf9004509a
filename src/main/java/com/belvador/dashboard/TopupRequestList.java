/*
 * Shows the top-up request list in an expandable list and reports a request's status either in a
 * dialog or as an error message. The list data is the shared AlertDialogBuilder.requestList. The
 * adapter's context and groups are static fields of ExpandableItemAdapter, so creating this screen
 * again replaces those values for all adapters. The latest adapter is kept in the static
 * expandableAdapter, and back navigation leads to HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.callbacks.AlertBuilder;

import dialog.AlertDialogBuilder;

import app.adapters.ExpandableItemAdapter;
import app.adapters.DialogClickListener;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import app.util.AppConfig;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.alert.AlertParams;

import status.StatusCallback;

import state.AmountState;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class TopupRequestList extends BaseActivity implements StatusCallback {
   public static ExpandableItemAdapter expandableAdapter;

    @Override
    public final void showStatusDialog() {
      // A status of "0" shows the server message in a dialog with an OK button. Any other status
      // shows it as an error message. Both paths read AppConfig.statusMessage as it is when this method
      // is called.
      if (AppConfig.statusCode.equals("0")) {
          AlertBuilder dialogBuilder = new AlertBuilder(this);
          dialogBuilder.setTitle(R.string.app_name);
          String message = AppConfig.statusMessage;
          ((AlertParams) dialogBuilder.params).message = message;
          dialogBuilder.setPositiveButton("OK", new DialogClickListener(8));
          dialogBuilder.show();
      } else {
         BasePage.showMessage(this, R.drawable.error, AppConfig.statusMessage);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_topupreq_list);
      ActionBar actionBar = this.getSupportActionBar();
      actionBar.setBackgroundDrawable(new ColorDrawable(this.getColor(R.color.colorPrimary)));
      XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", this.getResources().getString(R.string.TopUpRequestList), "</font>", actionBar);
      ExpandableListView listView = (ExpandableListView)this.findViewById(R.id.exp_topupreqlist);
      ExpandableItemAdapter adapter = new ExpandableItemAdapter();
      // These assignments are static. groups refers to the same list object as
      // AlertDialogBuilder.requestList rather than a copy, so changes to that list are seen
      // through groups.
      ExpandableItemAdapter.appContext = this;
      ExpandableItemAdapter.groups = AlertDialogBuilder.requestList;
      new BaseActivity();
      // Replaced each time this screen is created, so it always refers to the newest screen's
      // adapter.
      expandableAdapter = adapter;
      listView.setAdapter(adapter);
   }

   @Override
   public final void onBackPressed() {
       // Back closes an open drawer first; otherwise the default back handling runs and HomePage
       // is then started with the given intent flag.
       if (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
           this.drawerLayout.closeDrawer(GravityCompat.START);
       } else {
           super.onBackPressed();
           Intent intent = new Intent(this, HomePage.class);
           intent.addFlags(67108864);
           this.startActivity(intent);
       }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      try {
         MenuInflater menuInflater = this.getMenuInflater();
         // A level at or above requiredLevel picks menu_with_refresh_with_clicknew; otherwise
         // menu_with_refresh is used.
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
      // Always returns true, including for items that neither branch handles.
      if (item.getItemId() == R.id.logout) {
         BaseActivity.logout(this);
      } else if (item.getItemId() == R.id.home) {
         navigateHome(this);
      }

      return true;
   }
}
