// Plain stand-in for the action menu presenter of the support library under its obfuscated name
// (l.k_2): u is its menu, w the callback told of menu changes, Q the id of the open submenu item.
package l;

/**
 * Presents a menu in an action bar.
 */
public class k_2 {

    public k.k_2 u;
    public k.v_2 w;
    public int Q;
}
