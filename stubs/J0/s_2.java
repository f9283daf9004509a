// Plain stand-in for the work library's work request under its obfuscated name (J0.s_2), as the
// library branch of app.util.AppConfig (the work manager's enqueue) reaches it.
package J0;

/** A request for work. */
public class s_2 {
}
