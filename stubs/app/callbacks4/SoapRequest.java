// Plain stand-in for the push messaging library's direct executor holder, under the name the
// library branch of app.callbacks4.ActionCallback reads it.
package app.callbacks4;

import java.util.concurrent.Executor;

/** The messaging library's executors. */
public final class SoapRequest {

    /** Runs work on the calling thread. */
    public static final Executor executor = Runnable::run;

    private SoapRequest() {
    }
}
