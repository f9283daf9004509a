package app.json;

/** The answer listener of a queued request ({@link g1.k_2}): the answer text goes to onStringResponse. */
public interface JsonCallback extends app.callbacks.JsonCallback {

    /**
     * Routes the queue's q callback to onStringResponse, so implementers write only that one.
     */
    @Override
    default void q(String response) {
        // Any exception thrown by onStringResponse propagates out of q.
        onStringResponse(response);
    }

    void onStringResponse(String response);
}
