package layout;

import android.view.View;

import com.belvador.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The note shown on the home page for a service tile that opens no screen of its own (the service
 * groups such as Recharges or Bill Payments): a bar at the bottom of the page saying that the
 * service is not available.
 */
public final class LayoutHelper {
    public final Snackbar snackbar;

    /**
     * Private, so instances come only from from(View).
     */
    private LayoutHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Prepares the note for the given page layout. */
    public static LayoutHelper from(View page) {
        // Snackbar.make looks up a suitable parent from the given view; LENGTH_LONG keeps the note
        // up for the long standard time.
        return new LayoutHelper(Snackbar.make(page, R.string.service_not_available, Snackbar.LENGTH_LONG));
    }

    /**
     * Each call shows the same snackbar again.
     */
    public void show() {
        snackbar.show();
    }
}
