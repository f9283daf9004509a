package interfaces;

/** The finished callback of TransactionController's member list request. */
public interface MemberListCallback extends callbacks.MemberListCallback {
}
