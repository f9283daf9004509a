// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.os.Bundle;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The measurement service side; it holds no data and ignores what it is given.
 */
public class AppMeasurement {

    public final Object clock = new Object();
    public final HashMap batchBackoffs = new HashMap();
    public final MeasurementConfig config = new MeasurementConfig(this);
    public final MeasurementLogger logger = new MeasurementLogger();
    public QueryHandle queryHandle = new QueryHandle(this);
    public ConfigStore store = new ConfigStore();
    public EventConverter converter = new EventConverter();

    public static void requireInit(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verify(Object component) {
        requireInit(component);
    }

    public void ensureInit() {
    }

    public void ensureReady() {
    }

    public void checkThread() {
    }

    public MeasurementConfig config() {
        return config;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public Object clock() {
        return clock;
    }

    public void clearBackoff(String appId) {
        batchBackoffs.remove(appId);
    }

    public AppInfo findApp(String appId) {
        return null;
    }

    public void handleDefault(EventHolder holder, AppInfo appInfo) {
    }

    public void handleEvent(EventHolder holder, AppInfo appInfo) {
    }

    public void setUserProperty(String appId, Event event) {
    }

    public void handleBundle(String name, AppInfo appInfo) {
    }

    public void handleBundleWith(EventRecord record, AppInfo appInfo) {
    }

    public void onValueCleared(MeasurementEvent event, AppInfo appInfo) {
    }

    public void onValueSet(MeasurementEvent event, AppInfo appInfo) {
    }

    public void handleNetworkResponse(String name, int status, IOException error, byte[] body, Map headers) {
    }

    public Bundle getBundle(String packageName) {
        return new Bundle();
    }

    public ConsentSettings getConsentSettings(String appId) {
        return new ConsentSettings(100);
    }

    public AppRecord getAppRecord(AppInfo appInfo) {
        return new AppRecord();
    }

    /** The stored record of an app. */
    public static class AppRecord {

        public String appInstanceId;

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }
}
