// Replaces the request library's default retry policy under the name the app's callers use (also
// named http., app.network., app.policy., app.retry., app.support., policy., request. and
// requests.RetryPolicy, whose callers import this one).
package retry;

import errors.ApiException;

/**
 * Time limit and retry count of one request. The limit applies to connecting and to reading the
 * answer; 0 means no limit. A request that runs out of time is not sent again (no retries).
 */
public class RetryPolicy {

    public int currentTimeoutMs;
    public int currentRetryCount;
    public final int maxNumRetries;
    public final float backoffMultiplier;

    public RetryPolicy(int timeoutMs) {
        this.currentTimeoutMs = timeoutMs;
        // Fixed at 0: the first retry throws; library default retries once.
        this.maxNumRetries = 0;
        this.backoffMultiplier = 1f;
    }

    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /**
     * Counts one more attempt after the given error, or throws it when no attempt is left.
     */
    public void retry(ApiException error) throws ApiException {
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
