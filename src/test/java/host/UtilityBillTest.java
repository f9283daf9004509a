/*
 * Pays bills as the retailer through the payment services screens, then checks the server's
 * ledger, the balance and a report. The first test picks an electricity board and is refused for
 * consumer number 100200999. It then fetches the bill for 100200300, pays its 640.00 and finds the
 * payment in the utility report by ledger id. The second test pays a 1500 insurance premium with
 * no bill fetched. Each test runs its own Host inside try/finally.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A utility bill fetched, refused for an unknown number, paid, and found in the utility report. */
@RunWith(RobolectricTestRunner.class)
public class UtilityBillTest {

    @Test
    public void fetchesPaysAndReportsABill() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            host.perform("click Utility");
            host.perform("click Electricity");
            assertTrue(host.perform("click \"Pune Power Distribution\"").contains("== NPUtilityDetails"));
            // The field is typed into by its hint, Consumer Number; the refused number's message
            // must be dismissed with Ok before retyping.
            host.perform("type \"Consumer Number\" 100200999");
            assertTrue(host.perform("click btn_np_ud_submit").contains("Invalid consumer number"));
            host.perform("click Ok");
            host.perform("type \"Consumer Number\" 100200300");
            String bill = host.perform("click btn_np_ud_submit");
            assertTrue(bill, bill.contains("Ramesh Deshmukh") && bill.contains("\"640.00\""));
            host.perform("click OK");
            assertTrue(host.perform("click btn_np_ud_validate").contains("Bill of Rs. 640.00 paid for 100200300"));
            host.perform("click Ok");
            // 1860.00 is 2500.00 less the 640.00 bill.
            assertEquals("1860.00", host.server().data.member("9876543210").balance().toPlainString());
            List<Map<String, String>> ledger = host.server().data.records("txn");
            Map<String, String> txn = ledger.get(ledger.size() - 1);
            assertEquals("utility/100200300/640.00/Success", txn.get("kind") + "/" + txn.get("number") + "/" + txn.get("amount") + "/" + txn.get("status"));
            host.perform("back");
            host.perform("back");
            host.perform("click Reports");
            host.perform("click \"Utility Report\"");
            String report = host.perform("click report_searchId");
            // The report must carry the id the server gave the new ledger entry, so that id is
            // read from the record rather than fixed in the test.
            assertTrue(report, report.contains("== NPSerreport") && report.contains("Pune Power Distribution") && report.contains(txn.get("id")));
        } finally {
            host.stop();
        }
    }
    @Test
    public void paysAnOtherUtilityBill() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            host.perform("click \"Other Utility\"");
            assertTrue(host.perform("click Insurance").contains("== NPOtherUtilityService"));
            // deny refuses the request the Insurance screen raises, and the payment is then shown
            // to go through regardless.
            host.perform("deny");
            host.perform("click \"Suraksha Life Insurance\"");
            host.perform("type \"Policy Number\" 7700881122");
            host.perform("type Amount 1500");
            // The amount is echoed as typed, 1500 with no decimals, while the balance uses two
            // places: 2500.00 less 1500 leaves 1000.00.
            assertTrue(host.perform("click btn_np_ud_validate").contains("Bill of Rs. 1500 paid for 7700881122"));
            List<Map<String, String>> ledger = host.server().data.records("txn");
            assertEquals("utility/Suraksha Life Insurance/Success", ledger.get(ledger.size() - 1).get("kind") + "/"
                    + ledger.get(ledger.size() - 1).get("service") + "/" + ledger.get(ledger.size() - 1).get("status"));
            assertEquals("1000.00", host.server().data.member("9876543210").balance().toPlainString());
        } finally {
            host.stop();
        }
    }
}
