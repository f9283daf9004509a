package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * The result of an activity started for a result (an image pick, a crop, a capture), as the
 * screens register it with registerForActivityResult. Implementers override one of the two
 * methods; onActivityResult passes the result to onResult.
 */
public interface ResultListener extends ActivityResultCallback<Object> {
    default void onResult(Object result) {
    }

    @Override
    default void onActivityResult(Object result) {
        // An implementer that overrides onActivityResult skips onResult; the default onResult does
        // nothing.
        onResult(result);
    }
}
