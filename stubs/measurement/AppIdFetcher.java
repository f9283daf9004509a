// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.os.RemoteException;

/**
 * Fetches the app instance id from the measurement service; it has no service.
 */
public class AppIdFetcher {

    public final Object impl;
    public Service dialogListener;

    public AppIdFetcher(Object impl) {
        this.impl = impl;
    }

    public void finish() {
    }

    /** The measurement service. */
    public interface Service {

        String fetchAppInstanceId(AppInfo appInfo) throws RemoteException;

        void updateBatchStatus(AppInfo appInfo, UploadRecord upload) throws RemoteException;
    }
}
