package app.api;

/**
 * The answer listener of a queued request ({@link g1.k_2}) under the name these classes use: the
 * answer text goes to onCircleListLoaded.
 */
public interface JsonCallback extends app.callbacks.JsonCallback {

    @Override
    default void q(String response) {
        onCircleListLoaded(response);
    }

    /**
     * Abstract, so every implementer must take the answer text here.
     */
    void onCircleListLoaded(String response);
}
