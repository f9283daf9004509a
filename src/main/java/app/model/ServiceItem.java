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

    public ServiceItem() {
    }

    // The names under which ItemAdapter (modes 0 to 2) shows the parsed values.

    /** The box type's name (mode 0). */
    public String getName() {
        // Returns null if btName was never set, for example on an item made for a category.
        return btName;
    }

    /** The category's name (mode 1). */
    public String getTitle() {
        return ctName;
    }

    /** The language's name (mode 2). */
    public String getDescription() {
        return lgName;
    }
}
