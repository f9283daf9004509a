// Plain stand-in for the component library's component under its obfuscated name (n3.b_2), as the
// library branch of app.util.AppConfig (its dependency-cycle check) reaches it.
package n3;

import java.util.HashSet;
import java.util.Set;

/** A component: what it provides (b), what it depends on (c), and its kind (e). */
public class b_2 {

    public final Set b = new HashSet();
    public final Set c = new HashSet();
    public int e;
}
