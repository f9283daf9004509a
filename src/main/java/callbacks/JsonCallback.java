package callbacks;

/** The answer listener of a queued request ({@link g1.k_2}): the answer text goes to onResponse. */
public interface JsonCallback extends app.callbacks.JsonCallback {

    @Override
    default void q(String response) {
        // Passes the answer text on unchanged; implementers only write onResponse.
        onResponse(response);
    }

    void onResponse(String response);
}
