package app.model;

/**
 * A telecom circle.
 */
public final class CircleItem {
    /**
     * The only value kept; with no id, circles are told apart by name alone.
     */
    public String name;

    public CircleItem() {
    }
}
