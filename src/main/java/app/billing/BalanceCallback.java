/*
 * Routes the results of background calls back to the page held in wrapper.target, which must be a
 * BasePage or each cast throws. The kind fixed at construction picks the branch. onResult starts
 * the page's main loader for kind 1 and its news loader for any other kind. onMessage either shows
 * the balance dialog (kind 0) or sends the news and token intents. run starts the refresh loader
 * whatever the kind.
 */
package app.billing;

import app.recharge.ItemClickListener;

import android.app.AlertDialog;
import android.content.Intent;

import com.norvalia.BasePage;
import com.belvador.R;

import app.adapters.DialogClickListener;

import app.util.AppConfig;

import config.ServerConfig;

import f1.BankListCallback;
import f1.ErrorCallback;
import f1.ListResultCallback;
import f1.TaskCallback;

import java.util.ArrayList;

public final class BalanceCallback implements BankListCallback, ListResultCallback, TaskCallback, ErrorCallback {

    public final int kind;

    public final ItemClickListener wrapper;

    public BalanceCallback(ItemClickListener itemClickListener, int kind) {
        this.kind = kind;
        this.wrapper = itemClickListener;
    }

    @Override
    public final void onResult(ArrayList arrayList) {
        switch (this.kind) {
            case 1:
                ((BasePage) this.wrapper.target).mainLoader.load();
                break;
            default:
                ((BasePage) this.wrapper.target).newsLoader.load();
                break;
        }
    }

    @Override
    public final void onMessage(String str) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the incoming message and reads balance and discount from the
                // shared AppConfig values, so those must already be updated when this is called.
                String str2 = "Your Current Balance is " + AppConfig.balance + "\nYour Discount is " + AppConfig.discount;
                ItemClickListener itemClickListener = this.wrapper;
                // The page header is refreshed first. Then a dialog opens that cannot be cancelled
                // and closes only through its Ok button.
                BasePage.refreshBalanceHeader((BasePage) itemClickListener.target);
                AlertDialog.Builder builder = new AlertDialog.Builder((BasePage) itemClickListener.target);
                builder.setMessage(str2).setCancelable(false).setTitle(ServerConfig.appName).setIcon(R.drawable.ic_profile_icon).setPositiveButton("Ok", new DialogClickListener(9));
                builder.create().show();
                break;
            default:
                // Other kinds hand the received text to n0.b_2 as news. They then send a second
                // "token_send" intent with success_dialog on and progressNeed off, and both
                // intents go to the same page.
                Intent intent = new Intent("home_bal_update");
                intent.putExtra("news", str);
                intent.putExtra("isBal", false);
                intent.putExtra("isNews", true);
                ItemClickListener itemClickListener2 = this.wrapper;
                n0.b_2.a((BasePage) itemClickListener2.target).b(intent);
                Intent intent2 = new Intent("token_send");
                intent2.putExtra("success_dialog", true);
                intent2.putExtra("progressNeed", false);
                n0.b_2.a((BasePage) itemClickListener2.target).b(intent2);
                break;
        }
    }

    @Override
    public final void run() {
        ((BasePage) this.wrapper.target).refreshLoader.load();
    }
}
