// Plain stand-in for the app-compat Toolbar.OnMenuItemClickListener under the name the library
// branch of app.recharge2.TaggedListener reads it.
package widget;

/** Told of the clicks on a toolbar's menu items. */
public interface ToolbarMenuListener {
}
