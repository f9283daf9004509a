// Plain stand-in for the app-compat library's ActionMode.Callback under its obfuscated name
// (j.a_2), as the library branch of app.callbacks4.ActionCallback implements it.
package j;

import android.view.Menu;
import android.view.MenuItem;

/** Told of an action mode's life and items. */
public interface a_2 {

    boolean c(b_2 mode, k.k_2 menu);

    boolean i(b_2 mode, Menu menu);

    boolean b(b_2 mode, MenuItem item);

    void e(b_2 mode);
}
