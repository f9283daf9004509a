/*
 * Feeds list and message results back to the BasePage held in wrapper.target, with kind selecting
 * the branch. onResult starts the list loader for kind 1 and the news loader otherwise. onMessage
 * either reports a failed status or sends the news text through n0.b_2.
 */
package app.billing;

import app.recharge.ItemClickListener;

import android.content.Intent;

import com.norvalia.BasePage;
import com.belvador.R;

import app.util.AppConfig;

import f1.BankListCallback;
import f1.ListCallback;
import f1.ListResultCallback;

import java.util.ArrayList;

public final class NewsCallback implements BankListCallback, ListResultCallback, ListCallback {

    public final int kind;

    public final ItemClickListener wrapper;

    public NewsCallback(ItemClickListener itemClickListener, int kind) {
        this.kind = kind;
        this.wrapper = itemClickListener;
    }

    @Override
    public final void onResult(ArrayList arrayList) {
        switch (this.kind) {
            case 1:
                ((BasePage) this.wrapper.target).listLoader.load();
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
                // Kind 0 ignores the message argument and judges the shared AppConfig.statusCode.
                // Any code other than "0" closes the progress dialog and shows
                // AppConfig.statusMessage, and a "0" code does nothing here.
                if (!AppConfig.statusCode.equals("0")) {
                    BasePage.closeProgressDialog();
                    BasePage.showMessageDialog((BasePage) this.wrapper.target, R.drawable.ic_error_outline_black_24dp, AppConfig.statusMessage);
                }
                break;
            default:
                // This sends the same pair of intents as BalanceCallback's non-zero kind: the news
                // text first, then token_send with the success dialog on and no progress.
                Intent intent = new Intent("home_bal_update");
                intent.putExtra("news", str);
                intent.putExtra("isBal", false);
                intent.putExtra("isNews", true);
                ItemClickListener itemClickListener = this.wrapper;
                n0.b_2.a((BasePage) itemClickListener.target).b(intent);
                Intent intent2 = new Intent("token_send");
                intent2.putExtra("success_dialog", true);
                intent2.putExtra("progressNeed", false);
                n0.b_2.a((BasePage) itemClickListener.target).b(intent2);
                break;
        }
    }
}
