// Plain stand-in for the app-compat library's toolbar action bar item listener, as the library
// branch (onMenuItemClicked) of app.recharge2.TaggedListener reads it: the action bar's window
// callback gets the item.
package compat;

import widget.ToolbarMenuListener;

/** The toolbar item listener of a toolbar action bar. */
public class ToolbarMenuClicker implements ToolbarMenuListener {

    /** The toolbar action bar, with its window callback. */
    public ToolbarMenuCallback actionBar;
}
