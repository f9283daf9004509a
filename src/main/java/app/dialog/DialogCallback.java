package app.dialog;

import android.view.View;

/** An accessibility action on a view (expand or collapse a bottom sheet); true when handled. */
public interface DialogCallback {
    /**
     * Return true only when the action was carried out on the view.
     */
    boolean onClick(View view);
}
