/*
 * Drives the app end to end under Robolectric through a Host: signs an agent in, takes a 500
 * Aadhaar Pay, prints its receipt, then checks the server's newest transaction record, the
 * member's balance and the Aadhaar Pay report. Each host.perform call returns text that the
 * assertions search.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Aadhaar Pay from the payment services' home (after the agent's two-factor sign-in), its receipt, and its report. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarPayTest {

    @Test
    public void takesPaymentPrintsReceiptAndReports() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            assertTrue(AepsTest.openAeps(host, "\"Aadhaar Pay\"").contains("== NPAdharpay"));
            host.perform("type edtncAadharNo_rdapi 999971658847");
            host.perform("type edtncMobNo_rdapi 9822001122");
            host.perform("click agentConsentCheckBoxAdharpay");
            host.perform("click customerConsentCheckBoxAdharpay");
            host.perform("pick npsp_provider Mantra");
            host.perform("pick actxt_bank_ls \"State Bank of India\"");
            host.perform("type npet_walletamount 500");
            host.perform("click np_btn_cancel");
            // The two activity results are answered as ok in turn, and the step after them expects
            // the success alert.
            host.perform("result ok");
            host.perform("result ok");
            String done = host.perform("click Ok");
            assertTrue(done, done.contains("Aadhaar Pay Successful. Available balance Rs 12000.00"));
            String receipt = host.perform("click Yes");
            assertTrue(receipt, receipt.contains("[print] Document: Member : Asha Mobile Point") && receipt.contains("Transaction Type : Aadhaar Pay"));
            // The newest record is the last in the list, so each check reads index size - 1.
            List<Map<String, String>> txns = host.server().data.records("txn");
            assertEquals("Aadhaar Pay Success 500.00", txns.get(txns.size() - 1).get("service") + " " + txns.get(txns.size() - 1).get("status")
                    + " " + txns.get(txns.size() - 1).get("amount"));
            assertEquals("3000.00", host.server().data.member("9876543210").balance().toPlainString());
            host.perform("back");
            host.perform("click Reports");
            host.perform("click \"Aadhaar Pay Report\"");
            String report = host.perform("click report_searchId");
            // The Aadhaar number 999971658847 is shown masked: eight X characters followed by its
            // last four digits, 8847.
            assertTrue(report, report.contains("== NPAadharpayrptlist") && report.contains("XXXXXXXX8847") && report.contains("500.00")
                    && report.contains(txns.get(txns.size() - 1).get("id")));
        } finally {
            // Stopping the host in finally ends it even when an assertion fails, so the next test
            // does not start with it still running.
            host.stop();
        }
    }
}
