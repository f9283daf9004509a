package interfaces;

/** The finished callback of TransactionController's last-recharge request. */
public interface LastRechargeCallback extends callbacks.DetailCallback {
}
