package app.transaction;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final int type;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int type) {
        this.type = type;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        // Type 0 collapses the expanded action view if there is one; any other type shows the
        // toolbar's overflow menu.
        switch (this.type) {
            case 0:
                {
                    this.toolbar.collapseActionView();
                    return;
                }
            default:
                this.toolbar.showOverflowMenu();
                return;
        }
    }
}
