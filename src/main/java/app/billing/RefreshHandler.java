/*
 * Drives pull-to-refresh on a BasePage. onRefresh shows the spinner and posts a DelayedTask
 * holding this handler after four seconds, and onMessage redraws the page's balance header.
 */
package app.billing;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.DelayedTask;

import com.norvalia.BasePage;

import f1.BankListCallback;

public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener, BankListCallback {

    public final BasePage page;

    public RefreshHandler(BasePage basePage) {
        this.page = basePage;
    }

    @Override
    public final void onRefresh() {
        BasePage basePage = this.page;
        basePage.swipeRefreshLayout.setRefreshing(true);
        // new Handler() binds to the looper of the thread that delivered the refresh.
        new Handler().postDelayed(new DelayedTask(13, this), 4000L);
    }

    @Override
    public final void onMessage(String str) {
        BasePage basePage = this.page;
        basePage.getClass();
        BasePage.refreshBalanceHeader(basePage);
    }
}
