// Plain stand-in for the support library's menu callback under its obfuscated name (k.i_2),
// MenuBuilder.Callback: an item was chosen (i), the menu's mode changed (o).
package k;

import android.view.MenuItem;

/**
 * Told of item choices in a k.k_2 menu.
 */
public interface i_2 {

    boolean i(k_2 menu, MenuItem item);

    void o(k_2 menu);
}
