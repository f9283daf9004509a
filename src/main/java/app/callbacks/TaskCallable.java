/*
 * Runs one of several unrelated jobs, chosen by kind, and casts owner and input to the types that
 * job expects. Kind 0 finalizes open sessions unless a crash has already occurred. Kinds 1 and 2
 * ready a measurement client and then run a query or fetch a bundle. Kind 3 returns an app
 * instance id only when consent allows it, and any other kind runs a background task's action and
 * posts its result to a handler.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Process;

import java.io.IOException;
import java.util.concurrent.Callable;

import measurement.ConsentType;
import measurement.ConsentSettings;
import measurement.AppMeasurement;
import measurement.AppInfo;
import measurement.ClientWrapper;
import measurement.QueryHandle;
import analytics.BundleWrapper;
import common.Preconditions;
import tasks.BackgroundTask;
import tasks.TaskResult;

public final class TaskCallable implements Callable {

    // Selects which piece of work call() performs.
    public final int kind;
    /**
     * Receiver of the work; its runtime type must match kind, or the cast in call() throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Argument for the chosen branch; the BackgroundTask constructor leaves it null.
     */
    public Object input;

    public TaskCallable(Object owner, int kind, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                SessionController controller = (SessionController) this.owner;
                // Returning FALSE tells the caller that no finalization ran.
                if (controller.hasCrashOccurred()) {
                    logging.LogManager.getLogger().debug("CrashlyticsCore", "Skipping session finalization because a crash has already occurred.", null);
                    return Boolean.FALSE;
                } else {
                    logging.LogManager.getLogger().debug("CrashlyticsCore", "Finalizing previously open sessions.", null);
                    controller.finalizeSessions((settings.RetryPolicy) this.input, true);
                    logging.LogManager.getLogger().debug("CrashlyticsCore", "Closed all previously open sessions", null);
                    return Boolean.TRUE;
                }
            case 1:
                ClientWrapper client = (ClientWrapper) this.owner;
                // In kinds 1 and 2 the client is readied before its handle or bundle is read.
                client.measurement.ensureReady();
                QueryHandle queryHandle = client.measurement.queryHandle;
                AppMeasurement.verify(queryHandle);
                return queryHandle.query((String) this.input);
            case 2:
                ClientWrapper bundleWrapperClient = (ClientWrapper) this.owner;
                bundleWrapperClient.measurement.ensureReady();
                String packageName = ((AppInfo) this.input).appId;
                Bundle bundle = bundleWrapperClient.measurement.getBundle(packageName);
                return new BundleWrapper(bundle);
            case 3:
                AppInfo appInfo = (AppInfo) this.input;
                String appId = appInfo.appId;
                // An empty app id is rejected before any consent or record lookup.
                Preconditions.checkNotEmpty(appId);

                AppMeasurement measurement = (AppMeasurement) this.owner;
                ConsentSettings consent = measurement.getConsentSettings(appId);
                // Both the stored settings for this app and the setting carried in appInfo, parsed
                // with 100, must grant analytics storage; if either denies it, null is returned.
                if (consent.isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentSettings.parse(100, appInfo.consentSetting).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    return measurement.getAppRecord(appInfo).getAppInstanceId();
                }
                measurement.getLogger().debug.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            default:
                BackgroundTask task = (BackgroundTask) this.owner;
                // Flags the task as invoked before any work starts.
                task.taskInvoked.set(true);
                // 10 is Android's background thread priority.
                Process.setThreadPriority(10);
                Object result = null;
                core.TaskRunner runner = (core.TaskRunner) task;
                Void[] params = (Void[]) this.input;

                tracing.Trace bgTrace = runner.startTrace("doInBackground");
                // If the task is already cancelled, the action is skipped and result stays null,
                // but the trace is still stopped and a message is still posted.
                if (!runner.cancelled.get()) {
                    result = runner.action.execute();
                }
                bgTrace.stop();

                Object[] results = new Object[1];
                results[0] = result;
                TaskResult postResult = new TaskResult(task, results);
                // Sends message code 1 to the shared handler with a TaskResult that wraps the
                // single result; the same value is also returned to the caller.
                BackgroundTask.handler.obtainMessage(1, postResult).sendToTarget();
                return result;
        }
    }

    public TaskCallable(BackgroundTask owner) {
        // No case matches 4, so call() takes the default background-task branch.
        this.kind = 4;
        this.owner = owner;
    }
}
