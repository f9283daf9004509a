/*
 * Runs four DTH flows for one member and ties them together at the end through the txn ledger. The
 * flows are a TATA PLAY recharge whose amount is filled from the customer info, a box refresh from
 * the menu, a recharge from the operator-check screen, and a new-connection booking. The ledger
 * must grow by exactly three rows, so the refresh records nothing. The last row's opening and
 * closing balances must follow from all three debits.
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
 * A DTH recharge for the amount the customer info gives, the box refresh, the form that
 * finds the operator from the customer id, and a new connection through the activation screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DTHTest {

    @Test
    public void rechargesRefreshesAndActivates() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            List<Map<String, String>> txns = host.server().data.records("txn");
            // The size is taken before any DTH step, so the final count measures only this test's
            // rows.
            int before = txns.size();
            host.perform("click DTH");
            host.perform("pick operatorSpinner \"TATA PLAY\"");
            host.perform("type dthNumberTxt 3012345678");
            // btnCancel opens the customer info here, and closing it leaves 350.00 in
            // confirmDTHTxt for the recharge.
            String info = host.perform("click btnCancel");
            assertTrue(info, info.contains("Name : Nitin Joshi") && info.contains("confirmDTHTxt  AppCompatEditText  \"350.00\""));
            host.perform("click OK");
            host.perform("click btnSubmit");
            assertTrue(host.perform("click CONFIRM").contains("DTH recharge of Rs. 350.00 for 3012345678 (TATA PLAY) is successful"));
            host.perform("click OK");

            host.perform("pick operatorSpinner \"TATA PLAY\"");
            // The refresh screen carries over the operator picked on the recharge form.
            assertTrue(host.perform("menu \"DTH Refresh\"").contains("OprServiceName  AppCompatTextView  \"TATA PLAY\""));
            host.perform("type edtcustno 3012345678");
            assertTrue(host.perform("click btnRef").contains("Refresh signal sent"));
            host.perform("click OK");
            host.perform("back");

            assertTrue(host.perform("menu \"Customer Info\"").contains("== DTHOperatorCheck"));
            host.perform("allow");
            host.perform("type dthNumberTxt 7034567812");
            // Typing the amount brings up 1800000007 for this customer id, and the recharge that
            // follows goes to AIRTEL DIGITAL TV without any operator being picked.
            assertTrue(host.perform("type confirmDTHTxt 420").contains("\"1800000007\""));
            host.perform("click btnSubmit");
            assertTrue(host.perform("click CONFIRM").contains("(AIRTEL DIGITAL TV) is successful"));
            host.perform("click OK");
            host.perform("back");

            host.perform("click \"DTH Activation\"");
            host.perform("pick operatorSpinner \"TATA PLAY\"");
            // the box type, category and language spinners show their names, and are picked by them
            String box = host.perform("pick rdSpinner \"HD Box\"") + host.perform("pick spnBroadBandTown Hindi") + host.perform("pick spnMonthPack Marathi");
            assertTrue(box, !box.contains("[host]"));
            // The plan spinner is picked by position, and its item #1 must read HD Starter 1
            // month.
            assertTrue(host.perform("pick spnType #1").contains("\"HD Starter 1 month\""));
            host.perform("click btnNext");
            host.perform("type activationNoTxt Ramesh");
            host.perform("type consumerNoTxt Gaikwad");
            host.perform("type stbTxt 9123400077");
            host.perform("type addressTxt \"5, Lake Road\"");
            host.perform("type shopNoTxt Pune");
            host.perform("type pinCodeTxt 411001");
            host.perform("pick spnState Maharashtra");
            assertTrue(host.perform("click btnRegister").contains("New TATA PLAY connection booked for Ramesh Gaikwad"));
            // OK after the booking returns to the connection screen.
            assertTrue(host.perform("click OK").contains("== DTHActivation_connection"));

            assertEquals(before + 3, txns.size());
            Map<String, String> t = txns.get(before + 2);
            // The opening 1730.00 is 2500.00 less the 350.00 and 420.00 recharges, and the closing
            // 131.00 is 1730.00 less the 1599.00 activation.
            assertEquals("DTH Activation 9123400077 TATA PLAY 1599.00 Success 1730.00 131.00", t.get("service") + " " + t.get("number")
                    + " " + t.get("operator") + " " + t.get("amount") + " " + t.get("status") + " " + t.get("opening") + " " + t.get("closing"));
        } finally {
            host.stop();
        }
    }
}
