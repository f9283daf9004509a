// The toolbar with the private menu fields of the real Toolbar (mMenuBuilderCallback, mMenuView,
// mMenuHostHelper) as the copy of its menu callback in app.transaction.TaggedDelegate reads them.
package app.transaction;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuCallback;

/** A toolbar with its menu callback, menu view and menu providers. */
public class ToolbarFields extends Toolbar {

    public MenuCallback mMenuBuilderCallback;
    /**
     * Never null here, whereas Toolbar creates mMenuView only when it is needed.
     */
    public MenuViewFields mMenuView = new MenuViewFields();
    public MenuHostFields mMenuHostHelper = new MenuHostFields();

    public ToolbarFields(Context context) {
        super(context);
    }

    /** The toolbar's menu view. */
    public static class MenuViewFields {
        public OverflowMenuPresenter presenter;
    }

    /** The toolbar's menu host. */
    public static class MenuHostFields {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }
}
