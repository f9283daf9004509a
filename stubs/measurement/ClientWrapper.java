// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The client side of the measurement service.
 */
public class ClientWrapper {

    public final AppMeasurement appMeasurement;
    public final AppMeasurement measurement;

    public ClientWrapper(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
        this.measurement = appMeasurement;
    }

    public void dispatch(Event event, AppInfo appInfo) {
    }
}
