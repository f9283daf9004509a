// Replaces the date-set listener of the unserved date-range picker library under the second name
// the screens import; the same listener as datepicker.DatePickerListener.
package app.datepicker;

/** Told the range chosen in a date-range picker. */
public interface DatePickerListener extends datepicker.DatePickerListener {
}
