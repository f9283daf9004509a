// Plain stand-in for the base of the app-measurement runtime's components, as a library branch of
// TaggedDelegate reaches it.
package base;

/**
 * A component of the measurement runtime.
 */
public class ScionComponent {

    public Object scion;
}
