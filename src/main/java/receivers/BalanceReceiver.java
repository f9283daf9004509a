package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvador.dashboard.HomePage;

/**
 * Kind 1: the home screen's receiver of "home_bal_update". A balance update (isBal) refreshes the
 * balance in the action bar; a news update (isNews) puts the news text in the marquee.
 */
public final class BalanceReceiver extends BroadcastReceiver {
    public final int kind;
    public final HomePage homePage;

    public BalanceReceiver(int kind, HomePage homePage) {
        this.kind = kind;
        this.homePage = homePage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both flags are checked, so one intent can carry a balance update and a news update.
        if (intent.getBooleanExtra("isBal", false)) {
            HomePage.updateHeader(homePage);
        }
        if (intent.getBooleanExtra("isNews", false)) {
            String news = intent.getStringExtra("news");
            // The marquee is static and may be unset when no home screen exists; a missing news
            // text is skipped.
            if (news != null && HomePage.marqueeView != null) {
                HomePage.marqueeView.setText(news);
            }
        }
    }
}
