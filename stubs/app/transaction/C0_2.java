// Plain stand-in for the support library's menu item hover listener under its obfuscated name
// (C0_2, MenuItemHoverListener): the pointer entered (d) or left (n) an item of a menu.
package app.transaction;

import k.k_2;
import k.m_2;

/**
 * Told when the pointer moves over the items of a menu.
 */
public interface C0_2 {

    void d(k_2 menu, m_2 item);

    void n(k_2 menu, m_2 item);
}
