/*
 * Receives broadcasts for a BaseActivity. Type 0 fetches the Firebase messaging token and passes
 * the result, together with this receiver, the context and the intent, to an ApiRequest listener.
 * Any other type reads the menu_name extra and matches it against string resources. A match closes
 * the navigation drawer and then opens the chosen screen, opens WhatsApp, logs out or requests the
 * last action. Screen changes start the new activity and finish the current one.
 */
package app.recharge;

import androidx.core.view.GravityCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvalia.BasePage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belvador.R;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.ContactUs;
import com.belvador.dashboard.HomePage;
import com.belvador.dashboard.NotificationList;
import com.belvador.dashboard.TransactionStatus;

import app.callbacks2.ApiRequest;
import app.util.AppConfig;
import logging.ErrorLogger;
import app.handler.ActionHandler;
import app.runner.TaskRunnable;
import app.transaction.TransactionController;

public final class MenuActionReceiver extends BroadcastReceiver {
    public final int type;
    public final BaseActivity activity;

    public MenuActionReceiver(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(final Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // The token arrives asynchronously, so the work continues in ApiRequest once the
                // task completes.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ApiRequest(this, context, intent));
                return;
            default:
                // Navigation drawer menu selection
                String menuName = intent.getStringExtra("menu_name");
                BaseActivity baseActivity = this.activity;
                // The checks are separate if statements, not else-if, so every comparison runs;
                // only one can match unless two menu strings have the same text.
                if (menuName.equals(baseActivity.getResources().getString(R.string.menu_main))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    Intent homeIntent = new Intent(context, (Class<?>) HomePage.class);
                    // The slide transition is set on the current activity before it starts the
                    // next one and finishes.
                    baseActivity.overridePendingTransition(R.anim.side_in_left, R.anim.side_out_left);
                    baseActivity.startActivity(homeIntent);
                    baseActivity.finish();
                }
                if (menuName.equals(baseActivity.getResources().getString(R.string.menu_status))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    Intent statusIntent = new Intent(context, (Class<?>) TransactionStatus.class);
                    baseActivity.overridePendingTransition(R.anim.side_in_left, R.anim.side_out_left);
                    baseActivity.startActivity(statusIntent);
                    baseActivity.finish();
                }
                if (menuName.equals(baseActivity.getResources().getString(R.string.action_contactus))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    Intent contactIntent = new Intent(context, (Class<?>) ContactUs.class);
                    baseActivity.overridePendingTransition(R.anim.side_in_left, R.anim.side_out_left);
                    baseActivity.startActivity(contactIntent);
                    baseActivity.finish();
                }
                if (menuName.equals(baseActivity.getResources().getString(R.string.Whatsapp))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    // The number is given the 91 country-code prefix, so AppConfig.cuNo
                    // has to be a national number without a prefix.
                    String url = "https://wa.me/91" + AppConfig.cuNo;
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    whatsappIntent.setData(Uri.parse(url));
                    // Unlike the screen branches, this one does not finish the activity, so the
                    // user comes back to it from WhatsApp.
                    baseActivity.startActivity(whatsappIntent);
                }
                if (menuName.equals(baseActivity.getResources().getString(R.string.title_activity_notificationlist))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    // The notification list opens without the slide transition that the other
                    // screens use.
                    baseActivity.startActivity(new Intent(context, (Class<?>) NotificationList.class));
                    baseActivity.finish();
                }
                if (menuName.equals(baseActivity.getResources().getString(R.string.action_logout))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    BaseActivity.logout(baseActivity);
                }
                if (menuName.equals(baseActivity.getResources().getString(R.string.action_LastAction))) {
                    baseActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    try {
                        // Without a network, TaskRunnable type 9 is posted to the UI thread
                        // instead of a request being sent.
                        if (BasePage.isNetworkAvailable(baseActivity)) {
                            // ActionHandler type 19 gets this receiver as its owner;
                            // LastRechargeOpener casts the handler's target back to
                            // MenuActionReceiver to reach the activity.
                            new TransactionController(baseActivity, new ActionHandler(19, this)).performRequest();
                        } else {
                            baseActivity.runOnUiThread(new TaskRunnable(9, this, context, false));
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.report(e);
                        return;
                    }
                }
                return;
        }
    }
}
