// Plain stand-in for the material library's view padding record, as the library branch of
// app.support.PaymentCallback copies it.
package app.listener;

/** A view's padding. */
public class PaddingState {

    public int left;
    public int top;
    public int right;
    public int bottom;
}
