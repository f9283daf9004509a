package model;

/**
 * A request (complaint or fund request) and its reply.
 */
public final class RequestRecord {
    /**
     * Each field is null until the reply's value is set.
     */
    public String id;
    public String type;
    public String remark;
    public String detail;
    public String source;
    public String reply;

    public RequestRecord() {
    }
}
