// Replaces the dialog of the unserved date-range picker library under the second name the screens
// import; the same dialog as datepicker.DatePickerDialog2.
package app.datepicker;

/** The date-range dialog as the report screens name it. */
public class DatePickerDialog2 extends datepicker.DatePickerDialog2 {
}
