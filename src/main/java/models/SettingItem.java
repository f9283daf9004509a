package models;

/**
 * One saved setting row.
 */
public final class SettingItem {
    /**
     * Null until set; the empty constructor sets nothing.
     */
    public String name;

    public SettingItem() {
    }
}
