// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.content.SharedPreferences;

/**
 * Listens for changes of the consent preferences; does nothing.
 */
public class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ConsentController controller;

    public PrefChangeListener(ConsentController controller) {
        this.controller = controller;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
