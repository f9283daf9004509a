// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The measurement configuration with the manifest values; none are set.
 */
public class ConfigProvider extends MeasurementConfig {

    public String debugApp;

    public ConfigProvider(Object owner) {
        super(owner);
    }

    public void refresh() {
    }

    public TransactionHolder consentDefault(String key, boolean defaultValue) {
        return TransactionHolder.UNINITIALIZED;
    }

    public Boolean getBoolean(String key) {
        return null;
    }

    public boolean isTestEnvironment() {
        return false;
    }

    public boolean isCollectionDeferred() {
        return false;
    }
}
