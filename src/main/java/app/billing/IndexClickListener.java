/*
 * A click listener holding a fixed item index that is set once when the listener is created.
 */
package app.billing;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final int index;

    public IndexClickListener(int index) {
        this.index = index;
    }

    private final void ignoreTap(View view) {}

    private final void ignoreClick(View view) {}

    @Override
    public final void onClick(View view) {
        int index = this.index;
    }
}
