// Replaces the error the coroutine library's state machine throws on an unexpected state, under the
// name a library branch of the callbacks3 ResponseHandler uses.
package errors;

/**
 * A state that the state machine does not expect.
 */
public class UnexpectedStateException extends IllegalStateException {

    public UnexpectedStateException() {
        super("Unexpected state");
    }
}
