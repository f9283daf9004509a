// Plain stand-in for the component library's qualified type under its obfuscated name (n3.p_2),
// as the library branch of app.util.AppConfig (its dependency-cycle check) reaches it.
package n3;

/** A type, possibly with a qualifier. */
public class p_2 {
}
