package callbacks;

/** Run when TransactionController's detail request has finished and TransactionController.memberList holds the rows. */
public interface DetailCallback extends interfaces.MemberListCallback {
}
