package app.model;

/**
 * An id and name pair of a selection list: a discount group, pattern, circle or scheme.
 */
public final class DiscountItem {
    /**
     * Ids are text here, unlike the int ids of ProductItem.
     */
    public String groupId;
    public String groupName;
    public String patternId;
    public String patternName;
    public String id;
    public String code;
    public String schemeCode;
    public String primaryText;
    public String secondaryText;
    public String name;

    public DiscountItem() {
    }
}
