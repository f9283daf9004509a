// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The stored consent and the app instance id holder.
 */
public class ConsentManager {

    public final InstanceIdHolder instanceIdHolder = new InstanceIdHolder();

    public ConsentSettings consentSettings() {
        return new ConsentSettings(100);
    }

    /** Holds the app instance id. */
    public static class InstanceIdHolder {

        public String appInstanceId;

        public void setAppInstanceId(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }
    }
}
