// Plain stand-in for a font loader's result, as the library branch of
// app.support.PaymentCallback reads it.
package app.result;

/** A loaded value (code 0) or an error code. */
public class LoadResult {

    public int code;
    public Object value;
}
