package app.model;

/**
 * A DTH connection type with its description.
 */
public final class TypeItem {
    /**
     * Every field starts null; the reply parser fills them directly.
     */
    public String name;
    public String description;
    public String details;
    /** The type's id, sent as the chosen type of the activation. */
    public String id;

    public TypeItem() {
    }
}
