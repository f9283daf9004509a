// Plain stand-in for the JSON library's default collection and map constructors, as the library
// branch of app.wrapper.TaggedHolder (a copy of the library's constructor lookup) returns them.
package factories;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;

import construct.ItemHolder;

/** Makes an empty collection or map of a kind. */
public final class TypedFactory implements ItemHolder {

    public final int kind;

    public TypedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        switch (kind) {
            case 10:
                return new TreeMap();
            case 11:
                return new LinkedHashMap();
            case 12:
                return new LinkedHashSet();
            default:
                return new ArrayList();
        }
    }
}
