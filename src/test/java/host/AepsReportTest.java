/*
 * Drives the retailer through an AEPS withdrawal and a settlement, takes each one's id from the
 * newest row of the server's txn ledger, then reads the payment services' AEPS and settlement
 * reports and, after logging out, the distributor's AEPS Settlement Report. Each report check
 * requires the expected row and also excludes the other transaction, so a report that mixes
 * withdrawals and settlements fails. The withdrawal and settlement steps reuse the helpers of
 * AepsTest and AepsSettlementTest, so they follow the same screen order.
 */
package host;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's cash withdrawal and settlement are listed in the payment services' AEPS and settlement reports, and the settlement in the distributor's AEPS Settlement Report. */
@RunWith(RobolectricTestRunner.class)
public class AepsReportTest {

    @Test
    public void listsTodaysWithdrawalAndSettlement() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            AepsTest.openAeps(host, "AEPS");
            AepsTest.transact(host, "999971658847", "State Bank of India", "1000");
            // Cancel turns down the receipt print, so no print step comes between the withdrawal
            // and leaving AEPS.
            host.perform("click Cancel"); // no receipt
            host.perform("back");
            List<Map<String, String>> ledger = host.server().data.records("txn");
            // The newest txn row is the withdrawal just made, and its id must appear in the AEPS
            // report.
            String withdrawal = ledger.get(ledger.size() - 1).get("id");
            AepsSettlementTest.npAddBank(host);
            AepsSettlementTest.npSettle(host, "500");
            // After the settlement, the newest row is the settlement, whose id both settlement
            // reports must list.
            String settlement = ledger.get(ledger.size() - 1).get("id");
            host.perform("back");

            host.perform("click Reports");
            host.perform("click \"AEPS Report\"");
            String aeps = host.perform("click report_searchId");
            // The Aadhaar number must show only its last four digits, 8847 of 999971658847, and no
            // Settlement text may appear, so settlements stay out of this report.
            assertTrue(aeps, aeps.contains("== NPAepsrptlist") && aeps.contains("\"Cash Withdrawal\"") && aeps.contains("\"1000.00\"")
                    && aeps.contains("\"" + withdrawal + "\"") && aeps.contains("\"XXXXXXXX8847\"") && !aeps.contains("Settlement"));
            host.perform("back");
            host.perform("back");
            host.perform("click \"Settlement Report\"");
            String settled = host.perform("click btn_view");
            // Only the 500.00 settlement to the HDFC account added earlier may show here, and the
            // 1000.00 withdrawal must not.
            assertTrue(settled, settled.contains("== NPSettlementrptlist") && settled.contains("50100012345678") && settled.contains("500.00")
                    && settled.contains(settlement) && !settled.contains("1000.00"));

            // the distributor's AEPS Settlement Report lists its retailer's settlement
            for (int i = 0; i < 4; i++) {
                host.perform("back");
            }
            // The four backs climb out of the report screens, and OK answers the question shown on
            // leaving the payment services.
            host.perform("click OK"); // leave the payment services
            host.perform("menu Logout");
            Host.signIn(host, "9800000001", "dist@1");
            host.perform("pick gridView Reports");
            String network = host.perform("pick lstView \"AEPS Settlement Report\"");
            // The distributor sees the settlement under its retailer, who is named by mobile
            // number and firm.
            assertTrue(network, network.contains("== AEPSSettlementReport") && network.contains("row_code  AppCompatTextView  \"" + settlement + "\"")
                    && network.contains("row_amount  AppCompatTextView  \"500.00\"") && network.contains("9876543210 Asha Mobile Point"));
        } finally {
            // Sits in finally, so the host is stopped even when an assertion fails.
            host.stop();
        }
    }
}
