package app.callbacks;

/**
 * The answer listener of a queued request ({@link g1.k_2}) under the name these classes use: the
 * answer text goes to onCircleListResponse.
 */
public interface JsonCallback extends g1.k_2 {

    @Override
    default void q(String response) {
        onCircleListResponse(response);
    }

    void onCircleListResponse(String response);
}
