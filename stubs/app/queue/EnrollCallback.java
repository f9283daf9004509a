// Plain stand-in for the crash reporter's queue-file element reader, as the library branch of
// app.support.PaymentCallback reads from it.
package app.queue;

import java.io.IOException;

/** Reads an element of a queue file. */
public interface EnrollCallback {

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
