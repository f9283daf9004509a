/*
 * Plain label and value holder with public fields and no behaviour of its own.
 */
package app.callbacks3;

public final class SimpleOption {

    public String label;
    public String value;

}
