package app.model;

/**
 * An id and name pair of a DTH connection option.
 */
public final class ServiceItem {
    public String btId;
    public String btName;
    public String ctId;
    public String ctName;
    public String lgId;
    public String lgName;
    public String name;
    public String title;
    public String description;

    public ServiceItem() {
    }
}
