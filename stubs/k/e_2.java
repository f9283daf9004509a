// Plain stand-in for the cascading menu popup of the support library under its obfuscated name
// (k.e_2): y is its handler, A the open menus (k.d) from the outermost in.
package k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup showing nested menus side by side.
 */
public class e_2 {

    public final Handler y = new Handler(Looper.getMainLooper());
    public final List<d> A = new ArrayList<>();
}
