// Plain stand-in for the JSON library's type helpers, as the library branch of
// app.wrapper.TaggedHolder reaches them; handed to Gson's public $Gson$Types.
package construct;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Type helpers. */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }
}
