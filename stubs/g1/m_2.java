// Replaces the request library's timeout error (no answer within the retry policy's time) under the
// name g1.m_2. The three names of this failure (g1, api, errors) form one chain, so the error the
// queue delivers passes every caller's instanceof check.
package g1;

/**
 * Timeout error (no answer within the retry policy's time).
 */
public class m_2 extends errors.ApiException {

    public m_2() {
    }

    public m_2(Throwable cause) {
        super(cause);
    }
}
