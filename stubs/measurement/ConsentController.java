// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Applies consent settings; keeps nothing but its fields.
 */
public class ConsentController extends BaseComponent {

    public PrefChangeListener tcfListener;
    public DelayedTask tcfTask;
    public DelayedTask triggerTask;
    public ConsentState consentState = new ConsentState();
    public final AtomicReference<String> instanceId = new AtomicReference<>();
    public boolean registering;
    public int attempts;
    private final ArrayDeque<TriggerUri> triggers = new ArrayDeque<>();

    public ConsentController(Object owner) {
        super(owner);
    }

    public void applyDefaults(ConsentSettings settings, boolean persist) {
    }

    public void applyConsent(ConsentSettings settings) {
    }

    public void applyDmaConsent(EnrollCallback settings, boolean persist) {
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromApi, long timestamp) {
    }

    public void refreshTcf() {
    }

    public void startCollection() {
    }

    public void registerNextTrigger() {
    }

    public Queue<TriggerUri> triggerQueue() {
        return triggers;
    }
}
