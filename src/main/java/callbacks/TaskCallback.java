package callbacks;

/** The finished callback of a TransactionController request under the name this class uses; the request is the last-recharge one. */
public interface TaskCallback extends interfaces.LastRechargeCallback {
}
