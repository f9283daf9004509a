// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * An app known to measurement.
 */
public class AppInfo {

    public String appId;
    public String appName;
    public String consentSetting;
}
