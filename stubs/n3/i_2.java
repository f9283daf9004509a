// Plain stand-in for the component library's dependency-cycle error under its obfuscated name
// (n3.i_2), as the library branch of app.util.AppConfig throws it.
package n3;

/** The components depend on each other in a cycle. */
public class i_2 extends RuntimeException {

    public i_2(String message) {
        super(message);
    }
}
