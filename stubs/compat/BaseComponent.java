// Plain stand-in for the base class of the app-measurement library's components (owner and
// initialized flag), as the library branches of TaskRunnable reach it.
package compat;

/**
 * A measurement component: its owner (the measurement object) and whether it was initialized.
 */
public class BaseComponent {

    public final Object owner;
    public boolean initialized;

    public BaseComponent(Object owner) {
        this.owner = owner;
    }

    public void register() {
    }

    public void onInitialize() {
    }

    public void checkThread() {
    }
}
