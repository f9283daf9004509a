/*
 * Holds one top-up report row as public string fields with no logic of its own; a caller creates
 * it empty and sets the fields it needs.
 */
package models;

/**
 * One top-up (fund request) report row.
 */
public final class TopupItem {
    public String uid;
    public String date;
    public String memberId;
    /**
     * The amount is kept as text, so any sum or comparison must parse it first.
     */
    public String amount;
    public String customerNo;
    public String commissionPaid;
    public String commission;
    public String uniqueTxnNo;
    public String consumerName;
    public String opRefId;
    public String marketName;
    public String status;
    public String serviceType;
    public String operatorCode;
    public String operatorId;
    public String title;
    public String reference;
    public String remark;
    public String dateTime;

    public TopupItem() {
    }
}
