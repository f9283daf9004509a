// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Task helpers.
 */
public final class b2_2 {

    private b2_2() {
    }

    /** A task already completed with the result. */
    public static Task m(Object result) {
        return Tasks.forResult(result);
    }
}
