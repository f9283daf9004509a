package app.model;

/**
 * One operator of a recharge or bill service, as the operator list reply gives it and the
 * OperatorList table stores it.
 */
public final class OperatorInfo {
    public String serviceId;
    public String serviceName;
    /**
     * Operator code sent in recharge requests; it also names the operator's cached icon.
     */
    public String smsCode;
    public String serviceType;
    public String operatorId;
    public String serviceMode;
    public String plansLink;
    /**
     * 1 when the operator is a utility bill service.
     */
    public int ubServices;
    /**
     * Customer care text shown as a notice under the operator spinner.
     */
    public String customerCare;

    /**
     * ubServices starts at 0, so a fresh operator counts as not a utility bill service.
     */
    public OperatorInfo() {
    }
}
