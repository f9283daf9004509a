package listeners;

import errors.NetworkError;

/**
 * Gets the reply text or the error of a request sent through the request builder
 * (ConfigBuilder.build().enqueue / execute); the builder's listener type hands both on here.
 */
public interface ResponseListener extends n1.a_2 {

    /**
     * Redeclares the inherited methods with the types this listener uses.
     */
    @Override
    void onResponse(String response);

    @Override
    void onError(NetworkError error);
}
