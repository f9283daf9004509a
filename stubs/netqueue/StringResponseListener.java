// Replaces the request library's answer listener under the name PaymentResponseHandler implements
// (netqueue.StringResponseListener, with onResponse): the same listener as g1.k_2, to which it
// passes the answer on.
package netqueue;

/**
 * Receives the answer text of a request.
 */
public interface StringResponseListener extends g1.k_2 {

    void onResponse(String response);

    @Override
    default void q(String response) {
        onResponse(response);
    }
}
