package app.billing;

import android.os.Handler;

import app.callbacks.DelayedTask;

import com.norvalia.BasePage;

import f1.BankListCallback;

public final class RefreshHandler implements D0.i_2, BankListCallback {

    public final BasePage page;

    public RefreshHandler(BasePage basePage) {
        this.page = basePage;
    }

    @Override
    public final void a() {
        BasePage basePage = this.page;
        basePage.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new DelayedTask(13, this), 4000L);
    }

    @Override
    public final void e(String str) {
        BasePage basePage = this.page;
        basePage.getClass();
        BasePage.refreshBalanceView(basePage);
    }
}
