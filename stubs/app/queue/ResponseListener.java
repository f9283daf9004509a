// Plain stand-in for the crash reporter's queue-file element visitor, as the library branch of
// app.support.PaymentCallback implements it.
package app.queue;

import java.io.IOException;

/** Reads each element of a queue file. */
public interface ResponseListener {

    void read(EnrollCallback reader, int length) throws IOException;
}
