// Plain stand-in for a loader's result callback, as the library branch of app.runner.TaskRunnable
// delivers a result to it.
package loader;

/** Told the loaded result. */
public interface LoaderCallback {

    void onResult(Object result);
}
