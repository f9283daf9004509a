/*
 * Answers a yes/no dialog for a ResponseHandler used as a one-shot latch. A click stores the
 * answer in the handler's flag, counts down its CountDownLatch, then dismisses the dialog. The
 * mode given at construction fixes the answer. The owner must have a CountDownLatch delegate, as
 * built by its no-argument constructor, or the cast fails.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.concurrent.CountDownLatch;

public final class LatchDismissListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ResponseHandler owner;

    public LatchDismissListener(ResponseHandler responseHandler, int i) {
        this.mode = i;
        this.owner = responseHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // mode 0 confirms, any other mode declines; both release the waiting latch
        switch (this.mode) {
            case 0:
                ResponseHandler responseHandler = this.owner;
                // The flag is written before countDown, so the thread released by the latch reads
                // this answer.
                responseHandler.flag = true;
                ((CountDownLatch) responseHandler.delegate).countDown();
                dialogInterface.dismiss();
                return;
            default:
                ResponseHandler responseHandler2 = this.owner;
                responseHandler2.flag = false;
                ((CountDownLatch) responseHandler2.delegate).countDown();
                dialogInterface.dismiss();
                return;
        }
    }
}
