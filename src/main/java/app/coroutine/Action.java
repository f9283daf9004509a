/*
 * Step taking a value and a continuation and returning any object.
 */
package app.coroutine;

import continuation.Continuation;

public interface Action {
    Object run(Object value, Continuation continuation);
}
