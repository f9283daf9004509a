package callbacks;

import com.norvalia.BasePage;

import app.callbacks.HomeRefreshTask;

/** The news step of the drawer's sync: load() downloads the news and the step's callback gets it. */
public final class PageResultCallback {
    public final BasePage page;
    public final BankListCallback callback;

    public PageResultCallback(BasePage page, BankListCallback callback) {
        this.page = page;
        this.callback = callback;
    }

    /**
     * Each call starts a new task with the same callback, so a second call downloads again.
     */
    public void load() {
        new HomeRefreshTask(page, callback).start();
    }
}
