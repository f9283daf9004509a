/*
 * Action whose run ignores its arguments and throws the throwable given at construction.
 */
package app.coroutine;

import continuation.Continuation;

public final class ThrowingContinuation implements Action {
    public final Throwable throwable;

    public ThrowingContinuation(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object run(Object value, Continuation continuation) {
        // If throwable is null, the throw statement raises NullPointerException instead.
        throw ThrowingContinuation.<RuntimeException>sneakyThrow(this.throwable);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked throwable leaves unchanged and undeclared.
        throw (T) thrown;
    }
}
