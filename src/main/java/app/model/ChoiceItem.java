package app.model;

/**
 * A member or option offered as a search suggestion.
 */
public final class ChoiceItem {
    public String firmName;
    public String mobileNumber;
    public String memberCode;
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String code;
    public String label;
    public String detail;

    public ChoiceItem() {
    }

    /** The text a picked suggestion leaves in its field: the row's first line. */
    @Override
    public String toString() {
        // Returns null while primaryText is unset, so fill it before the item reaches a suggestion
        // list.
        return primaryText;
    }
}
