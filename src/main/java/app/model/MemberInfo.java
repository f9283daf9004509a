package app.model;

/**
 * A member (retailer) of the service and its balances.
 */
public final class MemberInfo {
    public String memberName;
    public String memberCode;
    public String memberId;
    public String firmName;
    public String mobileNumber;
    public String commission;
    public String balance;
    public String dmrBalance;
    public String title;
    public String subtitle;
    public String status;
    public String date;
    public String amount;
    public String remark;

    public MemberInfo() {
    }

    /** Gives the texts of a member list row (app.recharge.BillAdapter mode 0) the member's values. */
    public void fillRowTexts() {
        // Copies the current values, so it must run after the member fields are set, and again
        // after they change.
        title = memberName;
        subtitle = firmName;
        status = mobileNumber;
        date = memberCode;
        // The row's amount is the DMR balance, not the balance field.
        amount = dmrBalance;
        remark = commission;
    }
}
