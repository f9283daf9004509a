package session;

import com.norvalia.BasePage;

import dialog.AlertDialogBuilder;

/**
 * The operator list step of the drawer's sync: load() downloads the operator list and the step's
 * callback gets it.
 */
public final class SessionCallback {
    public final BasePage page;
    public final Object callback;

    public SessionCallback(BasePage page, Object callback) {
        this.page = page;
        this.callback = callback;
    }

    public void load() {
        // Each call starts a new download, so two calls run two downloads.
        new AlertDialogBuilder(page, callback, Boolean.FALSE).execute();
    }
}
