// Plain stand-in for the app-measurement library's rule-engine scope under its obfuscated name
// (Q0.i_2), as the library branches of app.util.AppConfig and app.callbacks4.ActionCallback reach
// it: named values.
package Q0;

import com.google.android.gms.internal.measurement.o_2;

import java.util.HashMap;

/** A scope of named values. */
public class i_2 {

    public final HashMap values = new HashMap();

    /** The value of the name; the undefined value when unset. */
    public o_2 E(String name) {
        Object value = values.get(name);
        return value == null ? o_2.j : (o_2) value;
    }

    /** Sets the value of the name. */
    public void G(String name, o_2 value) {
        values.put(name, value);
    }
}
