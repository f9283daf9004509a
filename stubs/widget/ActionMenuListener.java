// Plain stand-in for the support library's ActionMenuView.OnMenuItemClickListener under the
// app's name for it; the menu callbacks it takes come from menu.MenuCallback.
package widget;

/**
 * Told of the clicks on an action menu's items.
 */
public interface ActionMenuListener {
}
