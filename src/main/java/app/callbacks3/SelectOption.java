/*
 * Label and value pair for one choice in a selection list.
 */
package app.callbacks3;

public final class SelectOption {

    public String label;
    public String value;
}
