// Plain stand-in for the injection library's provider, as the library branch of
// app.support.PaymentCallback implements it.
package app.inject;

/** Provides a value. */
public interface Provider {

    Object get();
}
