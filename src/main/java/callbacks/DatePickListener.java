package callbacks;

import java.util.ArrayList;

/** A money-transfer screen that shows a list of beneficiaries or transactions. */
public interface DatePickListener {
    /** A row of the list was chosen. */
    void onItemSelected(int position);

    /** A row was deleted (or the deletion needs the OTP in otpRef): the list as it is now. */
    void onDeleteResult(String message, int otpState, String otpRef, ArrayList list);
}
