// Replaces the date-range picker library's dialog under its obfuscated name (t1.f_2), as the click
// listeners create it: e(listener, year, month, day) makes one, f() is an option the callers turn
// on, show(fragmentManager, tag) shows it.
package t1;

import app.datepicker.DatePickerDialog2;
import datepicker.DatePickerListener;

/** The date-range picker dialog. */
public class f_2 extends DatePickerDialog2 {

    /** A picker for the given listener whose range starts and ends on the given date. */
    public static f_2 e(DatePickerListener listener, int year, int month, int day) {
        f_2 dialog = new f_2();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /** An option of the library's picker (its look); this picker has no such option. */
    public void f() {
    }
}
