// Plain stand-in for the component library's graph node under its obfuscated name (n3.f_2), as the
// library branch of app.util.AppConfig (its dependency-cycle check) builds it.
package n3;

import java.util.HashSet;
import java.util.Set;

/** A component (a), what it depends on (b) and what depends on it (c). */
public class f_2 {

    public final b_2 a;
    public final Set b = new HashSet();
    public final Set c = new HashSet();

    public f_2(b_2 component) {
        this.a = component;
    }
}
