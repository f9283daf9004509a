package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Offline Services from the home grid: a service of a tab, its form built from the
 * service's field list, a bill fetch (refused for an unknown consumer), the payment, and the
 * payment found in the offline services report.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineServicesTest {

    @Test
    public void fetchesAndPaysABillThenReportsIt() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.locate(18.52, 73.85);
            Host.signIn(host, "9876543210", "ret@123");
            assertTrue(host.perform("click \"Offline Services\"").contains("== OSerDynamicOpt"));
            host.perform("click \"Mahavitaran Electricity\"");
            host.perform("allow");
            host.perform("type \"Consumer Number\" 170099999999");
            assertTrue(host.perform("click first_button").contains("No bill found for consumer number 170099999999"));
            host.perform("click Ok");
            host.perform("type \"Consumer Number\" 170012345678");
            String bill = host.perform("click first_button");
            assertTrue(bill, bill.contains("Customer Name : Prakash Shinde") && bill.contains("\"820.00\"  (disabled)"));
            host.perform("click OK");
            assertTrue(host.perform("click second_button").contains("Consumer Number:170012345678\nAmount:820.00"));
            String paid = host.perform("click CONFIRM");
            assertTrue(paid, paid.contains("== HomePage") && paid.contains("Bill of Rs. 820.00 paid for 170012345678"));
            Map<String, String> txn = host.server().data.records("txn").get(host.server().data.records("txn").size() - 1);
            assertEquals("offline/Mahavitaran Electricity/820.00/Success/1680.00",
                    txn.get("kind") + "/" + txn.get("service") + "/" + txn.get("amount") + "/" + txn.get("status") + "/" + txn.get("closing"));
            host.perform("deny");
            host.perform("pick gridView Reports");
            host.perform("pick lstView \"Offline Services\"");
            String report = host.perform("click btnsearchrpt");
            assertTrue(report, report.contains("== OSerReport") && report.contains("\"" + txn.get("id") + "\"")
                    && report.contains("\"Mahavitaran Electricity\"") && report.contains("\"Success\""));
        } finally {
            host.stop();
        }
    }
}
