// Plain stand-in for the support library's menu presenter callback under its obfuscated name
// (k.v_2), MenuPresenter.Callback: a menu closed (a), a submenu is to open (e).
package k;

/**
 * Told when a presented menu closes or opens a submenu.
 */
public interface v_2 {

    void a(k_2 menu, boolean allMenusAreClosing);

    boolean e(k_2 menu);
}
