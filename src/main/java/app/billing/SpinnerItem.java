/*
 * A spinner entry pairing a label with the value that bill forms submit.
 */
package app.billing;

public final class SpinnerItem {
    public String label;
    public String value;
}
