/*
 * Mutable holder of three public string values, with no behavior of its own.
 */
package app.recharge;

public final class DetailsHolder {

    public String firstValue;
    public String secondValue;
    public String thirdValue;
}
