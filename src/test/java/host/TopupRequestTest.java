/*
 * Drives the app through Host's text commands, first as a retailer and then as a distributor. Each
 * test checks the screen text that perform returns and the records the host's server keeps. Each
 * test builds its own Host, signs in with a mobile and password, and stops the Host in a finally
 * block so a failed assertion still shuts it down. The first test files a top-up request with a
 * slip image. The second approves a pending request and checks both balances and two fund reports.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A retailer asks its distributor for funds with a bank slip; the distributor approves a pending request and sees it reported. */
@RunWith(RobolectricTestRunner.class)
public class TopupRequestTest {

    @Test
    public void sendsRequestWithSlip() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            host.perform("pick gridView \"Top-up Request\"");
            // The server's answered count is read just before the transfer-type pick, so the
            // assertion below can require exactly one extra answer: the bank list for the chosen
            // mode.
            int asked = host.server().answered();
            host.perform("pick spnTranfType \"Bank Transfer\"");
            assertEquals("one pick, one bank list request", asked + 1, host.server().answered());
            host.perform("pick spnBank \"HDFC Bank - 50100012345678\"");
            host.perform("type edtAmt 1000");
            host.perform("type edtTPinNo \"NEFT 123\"");
            // Clicking the slip image starts a pick, and "result ok image" answers it with an
            // image; that is what leaves a non-empty file and a positive filesize on the stored
            // record.
            host.perform("click tpimg");
            host.perform("result ok image");
            assertTrue(host.perform("click btnSearch").contains("Topup Amount : 1000"));
            assertTrue(host.perform("click Confirm").contains("Topup request of Rs. 1000.00 sent to Patil Distributors"));
            List<Map<String, String>> topups = host.server().data.records("topup");
            // The newest topup record is taken as the last in the list.
            Map<String, String> r = topups.get(topups.size() - 1);
            // Joining the fields with spaces checks sender, receiving distributor, amount at two
            // places, mode, bank, reference and Pending status in one comparison.
            assertEquals("9876543210 9800000001 1000.00 Bank Transfer HDFC Bank NEFT 123 Pending", r.get("mobile") + " " + r.get("to") + " "
                    + r.get("amount") + " " + r.get("mode") + " " + r.get("bank") + " " + r.get("refno") + " " + r.get("status"));
            assertTrue(r.toString(), !r.get("file").isEmpty() && Integer.parseInt(r.get("filesize")) > 0);
        } finally {
            host.stop();
        }
    }

    @Test
    public void approvesPendingRequest() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9800000001", "dist@1");
            host.perform("pick gridView \"Add Money\"");
            // Picking the pending request by its sender's name must show Rs. 1500.00, and
            // approving it must report request 5001.
            assertTrue(host.perform("pick exp_topupreqlist \"Ravi Communication\"").contains("\"Rs. 1500.00\""));
            host.perform("click btnRemarks");
            host.perform("type filtertopup_remarks \"Received in SBI\"");
            assertTrue(host.perform("click filtertopup_approvebtn").contains("Topup request 5001 approved"));
            host.perform("click OK");
            host.perform("back"); // the home header keeps the balance: nothing in this answer carries the new one
            // The distributor is expected at 48500.00 and the requester at 1500.00, the amount of
            // the approved request.
            assertEquals("48500.00", host.server().data.member("9800000001").balance().toPlainString());
            assertEquals("1500.00", host.server().data.member("9876500000").balance().toPlainString());
            host.perform("pick gridView Reports");
            host.perform("pick lstView \"Fund Transfer Report\"");
            String report = host.perform("click searchButton");
            // The transfer report must name member RT1003 with the 1500.00 just approved, while
            // the receive report below must list a 20000.00 entry still Pending.
            assertTrue(report, report.contains("RT1003") && report.contains("1500.00"));
            host.perform("back");
            host.perform("back");
            host.perform("pick lstView \"Fund Receive Report\"");
            String received = host.perform("click searchButton");
            assertTrue(received, received.contains("20000.00") && received.contains("Pending"));
        } finally {
            host.stop();
        }
    }
}
