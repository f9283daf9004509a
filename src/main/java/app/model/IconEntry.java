package app.model;

/**
 * A menu page entry: its title and icon.
 */
public final class IconEntry {
    public String title;
    /**
     * An int, so an entry without an icon reads 0.
     */
    public int iconId;

    public IconEntry() {
    }
}
