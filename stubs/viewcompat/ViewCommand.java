// Plain stand-in for the compat library's accessibility view command, as the library branch of
// app.wrapper.TaggedHolder (the swipe-dismiss action) implements it.
package viewcompat;

import android.view.View;

/** An accessibility action on a view. */
public interface ViewCommand {

    boolean canSwipeDismiss(View view);
}
