// Plain stand-in for the submenu builder of the support library under its obfuscated name (k.C_2):
// z is the parent menu, A the item that opened it.
package k;

import android.content.Context;

/**
 * A submenu.
 */
public class C_2 extends k_2 {

    public k_2 z;
    public m_2 A;

    public C_2(Context context) {
        super(context);
    }
}
