// Plain stand-in for the installations library's registration status values (shrunk to ints), as
// the library branches of app.support.PaymentCallback reach them.
package app.enums;

/** Registration status values 1 to 5 (0 is none). */
public final class RegistrationStatus {

    private RegistrationStatus() {
    }

    /** The ordinal of a status value (value minus one). */
    public static int ordinalOf(int status) {
        return status - 1;
    }

    /** The status values, in ordinal order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
