package callbacks;

/** Run when a list request of TransactionController has finished and its list is stored. */
public interface MemberListCallback extends Runnable {
}
