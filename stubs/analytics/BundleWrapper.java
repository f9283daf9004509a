// Plain stand-in for the app-measurement library's bundle result, as a library branch of
// TaskCallable reaches it.
package analytics;

import android.os.Bundle;

/**
 * A bundle returned to the measurement client.
 */
public class BundleWrapper {

    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
