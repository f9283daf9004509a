/*
 * A single-method source of values, read through get.
 */
package supplier;

public interface Supplier {
    Object get();
}
