// Replaces the date-set listener of the unserved date-range picker library (material date range
// picker): told the chosen range, months 0-based as in java.util.Calendar.
package datepicker;

/** Told the range chosen in a {@link DatePickerDialog2}. */
public interface DatePickerListener {

    void onDateRangeSet(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
}
