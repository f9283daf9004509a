package app.callbacks;

/**
 * The answer listener of a queued request ({@link g1.k_2}) under the name these classes use, and
 * the common type of the app's other names for it (app.json, api, app.api and callbacks
 * JsonCallback), which SoapRequest takes: by default the answer text goes to onCircleListResponse.
 */
public interface JsonCallback extends g1.k_2 {

    @Override
    default void q(String response) {
        onCircleListResponse(response);
    }

    /**
     * Empty by default, so an implementer that overrides nothing drops the answer.
     */
    default void onCircleListResponse(String response) {
    }
}
