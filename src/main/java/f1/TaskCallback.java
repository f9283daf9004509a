package f1;

/** The finished callback of the member list step of the drawer sync (a TransactionController request). */
public interface TaskCallback extends interfaces.MemberListCallback {
}
