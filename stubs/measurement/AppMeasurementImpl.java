// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.content.Context;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement object: its components and state. Measurement stays disabled.
 */
public class AppMeasurementImpl {

    public final Context context;
    public final Object clock = new Object();
    public Scheduler scheduler = new Scheduler();
    public ConfigProvider config = new ConfigProvider(this);
    public EventTracker eventTracker;
    public EnquiryHolder enquiryHolder;
    public ErrorListener errorListener;
    public ComponentInit componentInit;
    public PackageUtils packageUtils = new PackageUtils(this);
    public PrefsStore prefsStore = new PrefsStore(this);
    public BundleInitializer bundleInitializer;
    public MeasurementLogger logger = new MeasurementLogger();
    public ConsentController consentController = new ConsentController(this);
    public Dispatcher dispatcher = new Dispatcher(this);
    public ConsentManager consent = new ConsentManager();
    public AppIdStore idStore = new AppIdStore();
    public ResultSink resultSink = new ResultSink();
    public final HashMap<String, Object> localStore = new HashMap<>();
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public String idOverride;
    public int expectedComponents;
    public boolean initialized;
    public long firstOpenTime;

    public AppMeasurementImpl(Context context) {
        this.context = context;
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        check(component);
    }

    public static void checkNotNull(Object component) {
        check(component);
    }

    public static void checkReady(Object component) {
        check(component);
    }

    public static void checkStarted(Object component) {
        check(component);
    }

    public static void checkLogger(Object component) {
        check(component);
    }

    public static void checkInit(Object component) {
        check(component);
    }

    public EnquiryHolder enquiry() {
        return enquiryHolder;
    }

    public boolean canUpload() {
        return false;
    }

    public boolean isMeasurementEnabled() {
        return false;
    }

    public Map<String, Object> localStore() {
        return localStore;
    }

    public ServiceClient serviceClient() {
        return new ServiceClient();
    }

    /** The connection to the measurement service; there is none. */
    public static class ServiceClient {

        public void requestInstanceId(AtomicReference<String> result) {
        }

        public void sendConsentBundle(Bundle bundle) {
        }
    }
}
