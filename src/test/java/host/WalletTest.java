/*
 * Loads a customer's wallet as the retailer. An OTP is sent to the customer's number, a wrong OTP
 * 111111 is refused, and 123456 then succeeds. The test checks the balance, the last ledger entry
 * and the wallet report, inside a try/finally that stops the Host.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer's wallet loaded after a wrong OTP is refused, then found in the wallet report. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void loadsAWalletAndReportsIt() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            host.perform("click Wallet");
            host.perform("type edittext_mobile 9822001122");
            host.perform("type edittext_amount 300");
            assertTrue(host.perform("click button_generateOTP").contains("OTP sent to 9822001122"));
            host.perform("type edt_wallet_otp 111111");
            // The returned text shows the line break as a literal backslash-n, so the Java string
            // needs \\n.
            assertTrue(host.perform("click btn_otp_submit").contains("Mobile No. : 9822001122\\nAmount : 300"));
            // The wrong OTP passes the submit step and is refused only on Confirm.
            assertTrue(host.perform("click Confirm").contains("Invalid OTP."));
            host.perform("click Ok");
            host.perform("type edt_wallet_otp 123456");
            host.perform("click btn_otp_submit");
            assertTrue(host.perform("click Confirm").contains("Rs. 300.00 loaded to the wallet of 9822001122"));
            // 2200.00 is 2500.00 less the 300.00 loaded.
            assertEquals("2200.00", host.server().data.member("9876543210").balance().toPlainString());
            List<Map<String, String>> ledger = host.server().data.records("txn");
            Map<String, String> last = ledger.get(ledger.size() - 1);
            assertEquals("Wallet/9822001122/300.00/Success", last.get("service") + "/" + last.get("number") + "/" + last.get("amount") + "/" + last.get("status"));
            host.perform("click Ok");
            host.perform("back");
            host.perform("click Reports");
            host.perform("click \"Wallet Report\"");
            String report = host.perform("click report_searchId");
            // The report is matched by the ledger entry's own id.
            assertTrue(report, report.contains("== NPWalletrptlist") && report.contains("9822001122") && report.contains(last.get("id")));
        } finally {
            host.stop();
        }
    }
}
