/*
 * Function from an action and a continuation to a result object.
 */
package app.coroutine;

import continuation.Continuation;

public interface Transformer {
    Object transform(Action action, Continuation continuation);
}
