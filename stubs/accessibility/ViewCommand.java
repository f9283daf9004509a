// Plain stand-in for the core library's accessibility view command under the app's name for it
// (AccessibilityViewCommand): perform the command on a view; true when done.
package accessibility;

import android.view.View;

/**
 * An accessibility action performed on a view (opening a drawer).
 */
public interface ViewCommand {

    boolean openDrawer(View view);
}
