/*
 * Signs the retailer in, looks up a bill for an Airtel Postpaid number, pays it, and checks both
 * the dialog text and the transaction the server records, with its opening and closing balances.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A postpaid bill fetched and paid from the home grid; a number without a bill is told so. */
@RunWith(RobolectricTestRunner.class)
public class PostpaidTest {

    @Test
    public void fetchesAndPaysBill() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            host.perform("click Postpaid");
            host.perform("pick selectoperator \"Airtel Postpaid\"");
            host.perform("type mobileno 9822001199");
            // 9822001199 has no bill on the server; after the dialog is dismissed the same form
            // takes a second number.
            assertTrue(host.perform("click btncontact").contains("No bill found for this number"));
            host.perform("click Ok");
            host.perform("type mobileno 9822001100");
            String bill = host.perform("click btncontact");
            assertTrue(bill, bill.contains("Name : Kiran More") && bill.contains("Bill Amount : 649.00"));
            host.perform("click OK");
            // The amount is typed by hand; the fetched bill only shows it.
            host.perform("type amount 649");
            // proceed shows a confirmation naming the operator; CONFIRM then makes the payment.
            assertTrue(host.perform("click proceed").contains("Operator : Airtel Postpaid"));
            String paid = host.perform("click CONFIRM");
            assertTrue(paid, paid.contains("Bill payment of Rs. 649.00 for 9822001100 (Airtel Postpaid) is successful"));
            host.perform("click OK");
            List<Map<String, String>> txns = host.server().data.records("txn");
            Map<String, String> t = txns.get(txns.size() - 1);
            // Opening 2500.00 less the 649.00 bill gives the closing 1851.00; the fields are
            // joined into one string so a mismatch shows every value.
            assertEquals("Postpaid 9822001100 Airtel Postpaid 649.00 Success 2500.00 1851.00", t.get("service") + " " + t.get("number")
                    + " " + t.get("operator") + " " + t.get("amount") + " " + t.get("status") + " " + t.get("opening") + " " + t.get("closing"));
            // Back on the home screen, the balance shown has followed the debit.
            assertTrue(host.perform("back").contains("Balance: 1851.00"));
        } finally {
            host.stop();
        }
    }
}
