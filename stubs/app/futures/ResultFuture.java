// Plain stand-in for the concurrent library's settable future, as the library branch of
// app.support.PaymentCallback (the work operation) settles it.
package app.futures;

import java.util.concurrent.CompletableFuture;

/** A future settled by set or setException. */
public class ResultFuture extends CompletableFuture<Object> {

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
