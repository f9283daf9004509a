/*
 * Wraps a Runnable and changes how it runs according to the kind chosen at construction. Kinds 0
 * and 1 catch any Exception from the task and log it through different loggers. Kind 2 sets the
 * thread priority to 0 first, and other kinds run the task unchanged. toString delegates to the
 * task only for kind 3.
 */
package app.callbacks;

import android.os.Process;

import config.ServerConfig;
import logging.LogManager;

public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable task;

    public RunnableWrapper(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    LogManager.getInstance().logError("CrashlyticsCore", "Failed to execute task.", e);
                    return;
                }
            case 1:
                try {
                    this.task.run();
                    return;
                } catch (Exception e2) {
                    ServerConfig.logError("Executor", "Background execution failure.", e2);
                    return;
                }
            case 2:
                // With no thread id, setThreadPriority changes the calling thread, so the new
                // priority stays on that thread after the task returns.
                Process.setThreadPriority(0);
                this.task.run();
                return;
            default:
                this.task.run();
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 3:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
