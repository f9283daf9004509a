// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;

/**
 * The app's identity for measurement: package and app ids; none are set.
 */
public class EnquiryHolder extends BaseComponent {

    public final long versionInfo;
    public final long startTime;
    public String currentId;

    public EnquiryHolder(Object owner, long versionInfo, long startTime) {
        super(owner);
        this.versionInfo = versionInfo;
        this.startTime = startTime;
    }

    public String packageName() {
        return null;
    }

    public String gmpAppId() {
        return null;
    }

    public String admobAppId() {
        return null;
    }

    public void onIdChanged() {
    }
}
