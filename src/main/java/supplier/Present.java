/*
 * An Optional that holds a value. isPresent returns true unconditionally, and get returns the held
 * reference.
 */
package supplier;

public final class Present extends Optional {
    public final Object reference;

    public Present(Object reference) {
        this.reference = reference;
    }

    @Override
    public final Object get() {
        return this.reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Present) {
            // Equal only to another Present whose value equals this one's.
            return this.reference.equals(((Present) object).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the value's hash.
        return this.reference.hashCode() + 0x598df91c;
    }

    @Override
    public final String toString() {
        String valueToString = String.valueOf(this.reference);
        // 13 is the length of "Optional.of(" plus ")", so the builder never needs to grow.
        int length = valueToString.length() + 13;
        StringBuilder stringBuilder = new StringBuilder(length);
        stringBuilder.append("Optional.of(");
        stringBuilder.append(valueToString);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
