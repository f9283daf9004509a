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
}
