package app.model;

/**
 * A drawer menu entry: its title and icon.
 */
public final class MediaItem {
    public String title;
    /**
     * Same shape as IconEntry; an unset icon reads 0.
     */
    public int iconId;

    public MediaItem() {
    }
}
