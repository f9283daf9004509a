// Plain stand-in for the app-measurement library's rule-engine scope under the name a library
// branch of app.callbacks2.PaymentResponseHandler creates it: a Q0.i_2 scope with a parent.
package evalscope;

import com.google.android.gms.internal.measurement.o_2;

import Q0.i_2;
import script.Interpreter;

/** A scope of named values whose unset names are looked up in its parent. */
public class Scope extends i_2 {

    public final Scope parent;
    public final Interpreter interpreter;

    public Scope(Scope parent, Interpreter interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    /** A new scope under this one. */
    public Scope newChildScope() {
        return new Scope(this, interpreter);
    }

    /** Defines the name in this scope. */
    public void define(String name, o_2 value) {
        G(name, value);
    }

    @Override
    public o_2 E(String name) {
        if (!values.containsKey(name) && parent != null) {
            return parent.E(name);
        }
        return super.E(name);
    }
}
