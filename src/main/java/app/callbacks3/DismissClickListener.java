/*
 * Click handler that closes the dialog it was built with; mode 0 and every other mode both end in
 * the same dismiss call, so the mode has no visible effect here.
 */
package app.callbacks3;

import android.app.Dialog;
import android.view.View;

import com.nornenix.NPEditeProfile;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                int i = NPEditeProfile.defaultFlags;
                dialog.dismiss();
                return;
        }
    }
}
