// Plain stand-in for a support-library menu runnable under its obfuscated name (B1.A_2): the
// delayed opening of the next cascading menu after a hover (kind 1). It does nothing here.
package B1;

/**
 * Opens a hovered submenu later.
 */
public class A_2 implements Runnable {

    public final Object owner;
    public final Object next;
    public final Object item;
    public final Object menu;
    public final int kind;

    public A_2(Object owner, Object next, Object item, Object menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
