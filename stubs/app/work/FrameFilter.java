// Plain stand-in for the crash reporter's stack-trace trimming strategy of last resort, as the
// library branch of app.support.PaymentCallback applies it: keeps the first and last frames.
package app.work;

/** Trims a stack trace to 1024 frames. */
public class FrameFilter {

    public StackTraceElement[] trim(StackTraceElement[] frames) {
        if (frames.length <= 1024) {
            return frames;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(frames, 0, trimmed, 0, 512);
        System.arraycopy(frames, frames.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
