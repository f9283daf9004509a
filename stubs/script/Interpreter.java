// Plain stand-in for the app-measurement library's rule interpreter under the name a library
// branch of app.callbacks2.PaymentResponseHandler creates it: it evaluates nothing further.
package script;

import com.google.android.gms.internal.measurement.o_2;

import evalscope.Scope;

/** The rule interpreter; an expression evaluates to itself. */
public class Interpreter {

    public final int version;

    public Interpreter(int version) {
        this.version = version;
    }

    public o_2 evaluate(Scope scope, o_2 expression) {
        return expression;
    }
}
