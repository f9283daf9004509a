// Plain stand-in for the request library's main-thread executor under its obfuscated name
// (Y1.n_2): it runs each task on the given handler.
package Y1;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on a handler's thread.
 */
public class n_2 implements Executor {

    public final Handler handler;
    public final int kind;

    public n_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
