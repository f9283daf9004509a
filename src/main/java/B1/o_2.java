package B1;

import app.moneytransfer.DmrClickHandler;

/**
 * A delayed step of a request answer, chosen by kind. Kind 25: after the customer OTP was
 * accepted (app.recharge2.ResponseHandler kind 17 shows the send button's success state), the
 * button goes back to its idle state so the next step can be started.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind runs the kind 25 step. So target must always be a ResponseHandler whose
        // target is a DmrClickHandler, or the casts throw.
        switch (kind) {
            case 25:
            default:
                app.recharge2.ResponseHandler handler = (app.recharge2.ResponseHandler) target;
                ((DmrClickHandler) handler.target).activity.submitButton.reset();
                break;
        }
    }
}
