// Plain stand-in for a library bound value, as the library branch of app.support.PaymentCallback
// prints it; no member is read.
package app.graphics;

/** A bound of a range. */
public class Bound {
}
