package app.model;

/**
 * A DTH connection type with its description.
 */
public final class TypeItem {
    public String name;
    public String description;
    public String details;

    public TypeItem() {
    }
}
