/*
 * Supplies one fixed object on every get, with value equality. Two instances are equal when their
 * objects are both null or equal, and hashCode derives from that same object.
 */
package supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier, Serializable {

    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            Object that = ((InstanceSupplier) obj).instance;
            return this.instance == that || (this.instance != null && this.instance.equals(that));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 31 + the object's hash, or 31 when the object is null.
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + instance + ")";
    }

}
