// Plain stand-in for a menu item of the support library under its obfuscated name (k.m_2), as
// library branches of the app's merged dispatch classes read it: a is the item id.
package k;

/**
 * An item of a k.k_2 menu.
 */
public class m_2 {

    /** The item id. */
    public int a;

    /** Whether the item is checked. */
    public boolean checked;

    public m_2 setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
