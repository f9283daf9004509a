// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.content.SharedPreferences;
import android.util.SparseArray;
import callbacks.ConfirmClickListener;
import compat.BaseComponent;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The measurement preferences; the values are kept in memory only.
 */
public class PrefsStore extends BaseComponent {

    public SharedPreferences sharedPrefs;
    public ConfirmClickListener personalizationFlag;
    public ConfirmClickListener pendingReferrer;
    public ConfirmClickListener appInstanceId;
    public ConfirmClickListener rolloutState;
    public final SessionStamp firstOpen = new SessionStamp();
    public final SessionStamp sessionId = new SessionStamp();
    public final ConsentSettings consentSnapshot = new ConsentSettings(100);
    public final AtomicBoolean initFlag = new AtomicBoolean();

    public PrefsStore(Object owner) {
        super(owner);
    }

    public void load() {
    }

    public ConsentSettings consentSettings() {
        return new ConsentSettings(100);
    }

    public SharedPreferences prefs() {
        return sharedPrefs;
    }

    public SharedPreferences defaultPrefs() {
        return sharedPrefs;
    }

    public void setDeferredCollection(boolean deferred) {
    }

    public SparseArray triggerTimestamps() {
        return new SparseArray();
    }

    public boolean isSessionExpired(long now) {
        return true;
    }
}
