/*
 * Handles clicks by acting on its target according to its type: type 0 collapses a Toolbar's
 * expanded action view, and any other type dismisses a popup helper.
 */
package app.transaction;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ToolbarClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the type, or the cast throws.
        switch (this.type) {
            case 0:
                {
                    ((Toolbar) this.target).collapseActionView();
                    return;
                }
            default:
                ((actionview.PopupHelper) this.target).dismiss();
                return;
        }
    }
}
