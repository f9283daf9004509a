/*
 * The distributor finds its retailer by typing part of the firm name and picking the first
 * suggestion, on both the Fund Transfer and Member Debit screens. A 60000 transfer is refused
 * against the 50000.00 balance. A 500 transfer then moves the retailer from 2500.00 to 3000.00 and
 * the distributor to 49500.00. A 200 debit moves them to 2800.00 and 49700.00, and the ledger's
 * next-to-last row must carry the debit with its remark.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The distributor moves funds to its retailer (a too large amount refused) and debits some back. */
@RunWith(RobolectricTestRunner.class)
public class FundTransferTest {

    @Test
    public void transfersAndDebits() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9800000001", "dist@1");
            host.perform("pick gridView \"Fund Transfer\"");
            host.perform("type input_text Ash");
            // The suggestion shows the retailer's 2500.00 before any transfer.
            assertTrue(host.perform("pick input_text #0").contains("\"2500.00\""));
            host.perform("type amount 60000");
            host.perform("click btnSubmitAmount");
            // The refusal comes only after CONFIRM, and it names the distributor's 50000.00.
            assertTrue(host.perform("click CONFIRM").contains("Insufficient balance. Your balance is Rs. 50000.00."));
            host.perform("click Ok");
            host.perform("type amount 500");
            assertTrue(host.perform("click btnSubmitAmount").contains("MCode : RT1002"));
            assertTrue(host.perform("click CONFIRM").contains("Rs. 500.00 transferred to Asha Mobile Point (RT1002)"));
            host.perform("click OK");
            assertTrue(host.perform("back").contains("Balance: 49500.00"));
            host.perform("pick gridView \"Member Debit\"");
            host.perform("type edt_member Ash");
            String picked = host.perform("pick edt_member #0"); // the field then reads the suggestion's row text
            assertTrue(picked, picked.contains("\"3000.00\"") && picked.contains("edt_member  AppCompatAutoCompleteTextView  \"Asha Mobile Point\""));
            // The debit amount goes into edt_ref_no, as the Rs. 200.00 in the debit message
            // confirms.
            host.perform("type edt_ref_no 200");
            host.perform("type edt_remarks \"excess credit\"");
            assertTrue(host.perform("click btn_member_debit").contains("Firm : Asha Mobile Point\n"));
            assertTrue(host.perform("click CONFIRM").contains("Rs. 200.00 debited from Asha Mobile Point (RT1002)"));
            assertEquals("2800.00", host.server().data.member("9876543210").balance().toPlainString());
            assertEquals("49700.00", host.server().data.member("9800000001").balance().toPlainString());
            List<Map<String, String>> txns = host.server().data.records("txn");
            // The debit's row is the next-to-last, and it holds the distributor's side: opening
            // 49500.00 and closing 49700.00.
            Map<String, String> debit = txns.get(txns.size() - 2);
            assertEquals("Member Debit RT1002 200.00 49500.00 49700.00 excess credit", debit.get("service") + " " + debit.get("member") + " "
                    + debit.get("amount") + " " + debit.get("opening") + " " + debit.get("closing") + " " + debit.get("remarks"));
        } finally {
            host.stop();
        }
    }
}
