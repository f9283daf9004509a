package app.model;

/**
 * One field of a dynamic bill or service form.
 */
public final class FormField {
    public String fieldId;
    public String label;
    public String type;
    public int maxLength;
    public int pfFlag;
    public int afFlag;
    /**
     * Separate from the int field required; nothing here links the two.
     */
    public boolean mandatory;
    public String fieldType;
    public int required;

    public FormField() {
    }
}
