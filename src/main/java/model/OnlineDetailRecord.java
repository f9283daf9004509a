package model;

/**
 * One row of a recharge report whose column keys the request chose.
 */
public final class OnlineDetailRecord {
    public String reportFrom;
    public String reportKey;
    public String nValue;
    public String lastValue;
    public String mValue;
    public String pValue;
    public String sValue;
    public String amountKey;
    public String ePrefix;
    public String trnNoTag;
    public String rtdp;
    public String rtdr;

    public OnlineDetailRecord() {
    }

    /**
     * The row as the last-recharge list (MultiViewAdapter type 2) shows it; the column each field
     * holds is set by TransactionController's last-recharge keys.
     */
    public app.model.TransactionItem toTransactionItem() {
        // Fields are copied one to one, so a field left null in the row stays null in the item.
        app.model.TransactionItem item = new app.model.TransactionItem();
        item.uid = reportFrom;
        item.date = reportKey;
        item.memberId = nValue;
        item.amount = lastValue;
        item.status = mValue;
        item.opTransNo = pValue;
        // The title takes trnNoTag and the operator code takes sValue, so the item's order differs
        // from the row's.
        item.title = trnNoTag;
        item.serviceType = amountKey;
        item.operatorId = ePrefix;
        item.operatorCode = sValue;
        item.commissionPaid = rtdp;
        item.commission = rtdr;
        return item;
    }
}
