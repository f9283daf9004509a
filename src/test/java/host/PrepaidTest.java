/*
 * Walks the prepaid screen from the home grid: an offer and then a circle plan set the amount, one
 * recharge is confirmed, a larger one is refused, and the drawer and the find-operator form are
 * visited. The server's txn list is counted before and after to show that only the successful
 * recharge was recorded.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A prepaid recharge from the home grid with an amount taken from the offers and the
 * circle plans, a refusal for low balance, the last recharges from the drawer, and the form that
 * finds the operator from the number and opens the operator's plans.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidTest {

    @Test
    public void rechargesFromPlansAndFindsOperator() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            // The list is taken before the recharge and read again later, so the test expects it
            // to show records added since.
            List<Map<String, String>> txns = host.server().data.records("txn");
            int before = txns.size();
            host.perform("click Prepaid");
            host.perform("pick spinner_operator JIO");
            host.perform("type edt_mobilenumber 9123456789");
            // btnReset brings up the offers for the typed number and operator.
            assertTrue(host.perform("click btnReset").contains("Special offer: 1 GB/day, 20 days"));
            // Picking the first offer puts its amount, 149, into the form.
            assertTrue(host.perform("pick lstView #0").contains("\"149\""));
            host.perform("click btnVerify");
            // Circle plans are listed by state; picking Maharashtra shows that state's plans.
            assertTrue(host.perform("pick lstView Maharashtra").contains("2 GB/day, unlimited calls, 28 days"));
            // The second plan replaces the offer's 149 with 299, as the confirmation shows.
            host.perform("pick lstView #1");
            assertTrue(host.perform("click btnSubmit").contains("Amount : 299"));
            String done = host.perform("click CONFIRM");
            assertTrue(done, done.contains("Prepaid recharge of Rs. 299.00 for 9123456789 (JIO) is successful"));
            host.perform("click OK");

            host.perform("pick spinner_operator JIO");
            host.perform("type edt_mobilenumber 9123456789");
            host.perform("type edt_amount 5000");
            host.perform("click btnSubmit");
            // 5000 is more than the 2201.00 left after 2500.00 - 299.00, so the recharge is
            // refused.
            assertTrue(host.perform("click CONFIRM").contains("Insufficient balance. Your balance is Rs. 2201.00."));
            host.perform("click Ok");
            // Only one record was added: the refusal left no transaction.
            assertEquals(before + 1, txns.size());
            Map<String, String> t = txns.get(before);
            assertEquals("9876543210 Prepaid 9123456789 JIO 299.00 Success 2500.00 2201.00", t.get("mobile") + " " + t.get("service")
                    + " " + t.get("number") + " " + t.get("operator") + " " + t.get("amount") + " " + t.get("status") + " "
                    + t.get("opening") + " " + t.get("closing"));

            host.perform("back");
            host.perform("drawer");
            // Last Transactions lists the recharge just made.
            String last = host.perform("pick drawer_menu_list \"Last Transactions\"");
            assertTrue(last, last.contains("== LastRecharge") && last.contains("9123456789") && last.contains("299.00"));

            host.perform("back");
            host.perform("click Prepaid");
            assertTrue(host.perform("menu \"Find Operator\"").contains("== PrepaidOperatorCheck"));
            host.perform("allow");
            // Typing the number alone fills in the form; the quoted value is checked as the screen
            // shows it.
            assertTrue(host.perform("type edt_mobilenumber 9123456789").contains("\"1800000002\""));
            // Touching the amount field opens ViewPlans.
            assertTrue(host.perform("touch edt_amount").contains("== ViewPlans"));
        } finally {
            host.stop();
        }
    }
}
