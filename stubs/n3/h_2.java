// Plain stand-in for the component library's dependency under its obfuscated name (n3.h_2), as the
// library branch of app.util.AppConfig (its dependency-cycle check) reaches it.
package n3;

/** A dependency on a type (a), its kind (b) and injection (c). */
public class h_2 {

    public p_2 a;
    public int b;
    public int c;
}
