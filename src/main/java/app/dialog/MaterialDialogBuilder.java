package app.dialog;

import android.content.Context;

/** The styled message dialog as the recharge screens build it. */
public final class MaterialDialogBuilder extends AlertDialogBuilder {
    /**
     * Unlike DialogBuilder, it takes no type and never calls setType.
     */
    public MaterialDialogBuilder(Context context) {
        super(context);
    }
}
