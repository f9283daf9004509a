// Plain stand-in for the injection library's provider under its obfuscated name (D4.a_2), as the
// library branch of app.handler.ActionHandler implements it.
package D4;

/** Provides a value. */
public interface a_2 {

    Object get();
}
