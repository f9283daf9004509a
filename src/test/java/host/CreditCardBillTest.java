/*
 * Pays a credit card bill in three passes through one form. An unknown card number is refused at
 * the check step. A malformed amount passes the check but is refused after Yes. A valid amount is
 * paid. Afterwards the member's balance, the last txn row and the Credit Card Report are all
 * checked against the payment.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A credit card bill refused for an unknown card, then checked, paid and found in the card report. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardBillTest {

    @Test
    public void paysACardBillAndReportsIt() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            host.perform("click \"Credit Card Bill\"");
            host.perform("type np_etcreditcardno 4000123412341234");
            // The ids are filled with what the checks below read back: the number typed into
            // expiry_date appears in the report, and the value in cardholdername shows as Amount
            // on the check screen.
            host.perform("type cvv \"Meena Kale\"");
            host.perform("type expiry_date 9822001122");
            host.perform("type cardholdername 1500");
            // This card number is refused at the check step, before any confirmation dialog.
            assertTrue(host.perform("click MethodButton").contains("Invalid card number"));
            host.perform("click Ok");
            host.perform("type np_etcreditcardno 4111111111111111");
            host.perform("type cardholdername 15a");
            host.perform("click MethodButton");
            String refused = host.perform("click Yes");
            // 15a gets through the check, but after Yes it is met with the amount prompt, and this
            // must not read as a failed payment.
            assertTrue(refused, refused.contains("Please enter the amount") && !refused.contains("failed"));
            host.perform("click Ok");
            host.perform("type cardholdername 1500");
            String check = host.perform("click MethodButton");
            assertTrue(check, check.contains("Card Info : HDFC Bank VISA Credit Card") && check.contains("Amount : 1500"));
            assertTrue(host.perform("click Yes").contains("Credit card bill of Rs. 1500 paid"));
            host.perform("click Ok");
            // 2500.00 less the 1500 paid leaves 1000.00.
            assertEquals("1000.00", host.server().data.member("9876543210").balance().toPlainString());
            List<Map<String, String>> ledger = host.server().data.records("txn");
            assertEquals("creditcard/1500/Success", ledger.get(ledger.size() - 1).get("kind") + "/" + ledger.get(ledger.size() - 1).get("amount") + "/" + ledger.get(ledger.size() - 1).get("status"));
            host.perform("back");
            host.perform("click Reports");
            host.perform("click \"Credit Card Report\"");
            String report = host.perform("click np_creditreport_searchId");
            // The report lists the payment by the number typed into expiry_date and by the card's
            // bank.
            assertTrue(report, report.contains("== NPCreditReportList") && report.contains("9822001122") && report.contains("HDFC Bank"));
        } finally {
            host.stop();
        }
    }
}
