/*
 * Date-picker callback for the profile edit screen: it stores the picked day, month and year on
 * the activity and shows them in the date-of-birth text view as day/month/year.
 */
package app.callbacks3;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPEditeProfile;
import com.nornenix.R;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final NPEditeProfile activity;

    public BirthDateListener(NPEditeProfile activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        NPEditeProfile profile = this.activity;
        Intrinsics.checkNotNullParameter(profile, "this$0");

        profile.selectedDay = dayOfMonth;
        // The picker's month is zero-based, so one is added: a picked March arrives as 2 and is
        // stored and shown as 3, e.g. "5/3/1990", with no zero padding.
        int month = monthOfYear + 1;

        profile.selectedMonth = month;
        profile.selectedYear = year;
        TextView dobText = (TextView) profile.findViewCached(R.id.proTxtdob);
        Intrinsics.checkNotNull(dobText);
        dobText.setText(new StringBuilder().append(profile.selectedDay).append("/").append(profile.selectedMonth).append("/").append(profile.selectedYear));
    }
}
