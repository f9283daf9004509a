// Replaces the pop-up list's resize task of the appcompat library under its renamed name (A0_2):
// reached only from a library-only branch of app.billing.ScrollListener.
package app.transaction;

/** Resizes the pop-up list to its content; this stand-in has nothing to resize. */
public class A0_2 implements Runnable {

    @Override
    public void run() {
    }
}
