// Replaces the request library's default retry policy under its second name in the app
// (retry.TimeoutPolicy, also netpolicy.TimeoutPolicy): the same policy as retry.RetryPolicy.
package retry;

/**
 * The retry policy under the name some callers use.
 */
public class TimeoutPolicy extends RetryPolicy {

    public TimeoutPolicy(int timeoutMs) {
        super(timeoutMs);
    }
}
