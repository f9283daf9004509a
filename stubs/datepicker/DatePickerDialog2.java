// Replaces the dialog of the unserved date-range picker library (material date range picker): a
// framework dialog fragment with a "from" and a "to" date picker; OK tells the listener the range
// (months 0-based), Cancel closes it.
package datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog that asks for a date range; both ends start on the date it was created with. */
public class DatePickerDialog2 extends DialogFragment {

    public DatePickerListener listener;
    public int year;
    public int month;
    public int day;
    public DatePicker fromPicker;
    public DatePicker toPicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView fromLabel = new TextView(getActivity());
        fromLabel.setText("From");
        fromPicker = new DatePicker(getActivity());
        fromPicker.updateDate(year, month, day);
        TextView toLabel = new TextView(getActivity());
        toLabel.setText("To");
        toPicker = new DatePicker(getActivity());
        toPicker.updateDate(year, month, day);
        content.addView(fromLabel);
        content.addView(fromPicker);
        content.addView(toLabel);
        content.addView(toPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateRangeSet(fromPicker.getYear(), fromPicker.getMonth(), fromPicker.getDayOfMonth(),
                                toPicker.getYear(), toPicker.getMonth(), toPicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
