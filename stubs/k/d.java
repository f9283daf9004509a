// Plain stand-in for the support library's record of one open cascading menu (k.d): b is its menu.
package k;

/**
 * One menu shown by a cascading popup.
 */
public class d {

    public k_2 b;
}
