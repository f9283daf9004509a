// Plain stand-in for a crash reporter report sender (a library internal reached by the library
// branch of app.support.PaymentCallback).
package app.callbacks;

import app.support.PaymentCallback;

/** Sends one report. */
public interface EnquiryHolder {

    void handle(PaymentCallback report);
}
