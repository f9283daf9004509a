package androidx.fragment.app;

/**
 * The app's merged small callbacks (not part of AndroidX), one per mode:
 * 2 the OK action of the money-transfer info dialog (DMRCMNBasePage): the dialog closes itself,
 * nothing more is done;
 * 5 the HTTP stack handed to the request queue's network part (AppController), which sends
 * through the shared OkHttp client.
 */
public final class C_2 implements Runnable {

    public final int mode;

    public C_2(int mode) {
        this.mode = mode;
    }

    /**
     * run() ignores mode, so every instance does nothing when run.
     */
    @Override
    public void run() {
    }
}
