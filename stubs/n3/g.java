// Plain stand-in for the component library's provider key under its obfuscated name (n3.g), as the
// library branch of app.util.AppConfig (its dependency-cycle check) builds it.
package n3;

import java.util.Objects;

/** A provided type and whether it is a set. */
public final class g {

    public final p_2 type;
    public final boolean set;

    public g(p_2 type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && ((g) o).type == type && ((g) o).set == set;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, set);
    }
}
