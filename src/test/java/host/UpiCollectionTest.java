/*
 * Drives two UPI collection paths through the Host, checking the text each step returns and the
 * server's ledger. The first test opens the QR screen, whose submit leaves the app for a system
 * chooser that is then cancelled. From the payment services it then sends a collect link, first
 * refused for a bad mobile number, and finds the link in the UPI report. The second test opens the
 * wallet collection from the home grid and refuses an amount below 10. For 500 it leaves a Pending
 * ledger row while handing off to the chooser.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's UPI QR from the home grid, then a collect link refused, sent and found in the UPI report. */
@RunWith(RobolectricTestRunner.class)
public class UpiCollectionTest {

    @Test
    public void showsQrAndSendsACollectLink() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            assertTrue(host.perform("click \"UPI QR Collection\"").contains("== IcIcIUPI"));
            host.perform("type edtrecharge 250");
            // The QR submit leaves the app through a share chooser, and result cancel returns to
            // the screen as if the chooser were dismissed.
            assertTrue(host.perform("click qrsubmit").contains("outside the app: android.intent.action.CHOOSER"));
            host.perform("result cancel");
            assertTrue(host.perform("back").contains("== HomePage"));
            host.perform("deny");
            Host.openPaymentServices(host);
            host.perform("click \"UPI Collection\"");
            host.perform("type edittext_upiid \"Kiran More\"");
            // Here edittext_amount_upi takes the customer's mobile number: 1234567890 is refused,
            // and 9822001122 below is accepted.
            host.perform("type edittext_amount_upi 1234567890");
            assertTrue(host.perform("click button_upi_pay").contains("valid 10 digit mobile number"));
            host.perform("click Ok");
            host.perform("type edittext_amount_upi 9822001122");
            assertTrue(host.perform("click button_upi_pay").contains("Payment link sent to 9822001122"));
            host.perform("click Ok");
            List<Map<String, String>> ledger = host.server().data.records("txn");
            Map<String, String> txn = ledger.get(ledger.size() - 1);
            // The link leaves a Pending row whose customer is the text typed into edittext_upiid.
            assertEquals("upicollect/Kiran More/Pending", txn.get("kind") + "/" + txn.get("customer") + "/" + txn.get("status"));
            host.perform("back");
            host.perform("click Reports");
            host.perform("pick rv_np_menu #7"); // UPI Report, the last entry
            String report = host.perform("click Search");
            assertTrue(report, report.contains("== NPUPIPaytm_rptlist") && report.contains("Kiran More"));
        } finally {
            host.stop();
        }
    }
    @Test
    public void sendsAWalletPaymentLink() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            String opened = host.perform("pick gridView \"UPI Collection\"");
            assertTrue(opened, opened.contains("== PaytmUPI") && !opened.contains("[dialog]")); // nothing is sent before an amount
            host.perform("type enteramount 5");
            // An amount of 5 is under the lower bound of 10, so an error dialog shows instead of
            // the hand-off.
            assertTrue(host.perform("click btnPay").contains("Amount must be between 10 and 100000"));
            host.perform("click Ok");
            host.perform("type enteramount 500");
            assertTrue(host.perform("click btnPay").contains("outside the app: android.intent.action.CHOOSER"));
            List<Map<String, String>> ledger = host.server().data.records("txn");
            Map<String, String> txn = ledger.get(ledger.size() - 1);
            // The row is already recorded as Pending before any result comes back from the
            // chooser.
            assertEquals("upi/500/Pending", txn.get("kind") + "/" + txn.get("amount") + "/" + txn.get("status"));
        } finally {
            host.stop();
        }
    }
}
