/*
 * Signs in as a distributor and enters a voucher for a downline member picked from a search list.
 * It checks the saved voucher, the ledger entry, the member's received total and the voucher
 * report. An amount of 70a is refused first; the form stays on screen, so only the amount is
 * retyped.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A distributor enters a voucher for a member of its downline and finds it in the voucher report. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Test
    public void entersAVoucherAndReportsIt() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9800000001", "dist@1");
            host.perform("pick gridView \"Voucher Entry\"");
            // Typing RT1 offers matches, and pick #0 takes the first, which the assertions below
            // show is RT1002.
            host.perform("type edt_member RT1");
            host.perform("pick edt_member #0");
            host.perform("type edt_vo_amount 70a");
            host.perform("type edt_vo_ref CASH42");
            host.perform("type edt_vo_remarks \"Cash collected\"");
            String refused = host.perform("click btn_submit");
            assertTrue(refused, refused.contains("Please enter a valid amount") && refused.contains("== VoucherEntry"));
            host.perform("click OK");
            host.perform("type edt_vo_amount 700");
            String saved = host.perform("click btn_submit");
            assertTrue(saved, saved.contains("of Rs. 700.00 saved for Asha Mobile Point"));
            List<Map<String, String>> vouchers = host.server().data.records("voucher");
            assertEquals("RT1002/CASH42/700.00", vouchers.get(0).get("member") + "/" + vouchers.get(0).get("refno") + "/" + vouchers.get(0).get("amount"));
            List<Map<String, String>> ledger = host.server().data.records("txn");
            // The ledger entry is booked under the distributor's mobile, with the member id as its
            // number and Voucher as its service.
            assertEquals("Voucher/9800000001/RT1002", ledger.get(ledger.size() - 1).get("service") + "/" + ledger.get(ledger.size() - 1).get("mobile")
                    + "/" + ledger.get(ledger.size() - 1).get("number"));
            assertEquals("700.00", host.server().data.member("RT1002").get("received"));
            host.perform("click OK");
            // txt_years leads to the voucher report, where the member is searched the same way
            // before submitting.
            host.perform("click txt_years");
            host.perform("type edt_member RT1");
            host.perform("pick edt_member #0");
            String report = host.perform("click btn_complaint_submit");
            assertTrue(report, report.contains("== VoucherReports") && report.contains("CASH42") && report.contains("Cash collected"));
        } finally {
            host.stop();
        }
    }
}
