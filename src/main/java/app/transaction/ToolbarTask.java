package app.transaction;

import androidx.appcompat.widget.Toolbar;

import menu.MenuItemImpl;

public final class ToolbarTask implements Runnable {
    public final int type;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int type) {
        this.type = type;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        // Type 0 collapses the expanded action view if there is one; any other type calls the
        // toolbar's n method.
        switch (this.type) {
            case 0:
                {
                    ExpandedMenuPresenter presenter = this.toolbar.mExpandedMenuPresenter;
                    MenuItemImpl item;
                    // A missing presenter or a presenter with no expanded item means there is
                    // nothing to collapse.
                    if (presenter == null) {
                        item = null;
                    } else {
                        item = presenter.target;
                    }
                    if (item != null) {
                        item.collapseActionView();
                    }
                    return;
                }
            default:
                this.toolbar.n();
                return;
        }
    }
}
