package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member adds its bank account and settles AEPS money to it, from the home grid's AEPS Settlement and from the payment services (My Bank, Settlement); a settlement above the balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class AepsSettlementTest {

    /** From NPHomePage: adds the HDFC account under My Bank and goes back. */
    static void npAddBank(Host host) {
        host.perform("click \"My Bank\"");
        host.perform("click Ok"); // no account yet
        host.perform("pick bank_input \"HDFC Bank\"");
        host.perform("type accountno 50100012345678");
        host.perform("type ifsccode HDFC0001234");
        assertTrue(host.perform("click mini_cont_button").contains("Bank account added successfully"));
        host.perform("click Ok");
        host.perform("back");
    }

    /** From NPHomePage: opens Settlement and settles the amount to the HDFC account by IMPS (answers the confirmation). */
    static String npSettle(Host host, String amount) {
        host.perform("pick rv_np_menu #12"); // Settlement, the last service of the grid
        host.perform("pick settlement_bank_spinner \"HDFC Bank - 50100012345678\"");
        return settleHere(host, amount);
    }

    /** On Settlement: settles the amount to the picked account by IMPS, after the confirmation that shows its charge. */
    static String settleHere(Host host, String amount) {
        host.perform("type amount " + amount);
        host.perform("type accountno 50100012345678");
        host.perform("pick spnpaymentmoderesult IMPS");
        String confirm = host.perform("click btn_np_ok");
        assertTrue(confirm, confirm.contains("Transaction Mode : IMPS\\nBank Name : HDFC Bank - 50100012345678\\n Amount : " + amount + "\\n  Charge : 5.00"));
        return host.perform("click Yes");
    }

    @Test
    public void settlesToTheMembersBank() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            // the home grid's AEPS Settlement: its Back opens Add Bank Account, then the settlement to that account
            assertTrue(host.perform("pick gridView \"AEPS Settlement\"").contains("edtusername  AppCompatEditText  \"2500.00\""));
            host.perform("click txtback");
            host.perform("click Ok"); // no account yet
            host.perform("pick bankSearchView \"HDFC Bank\"");
            host.perform("type branchInput Pune");
            host.perform("type accountNumberInput 50100012345678");
            host.perform("type accountNameInput \"Asha Kulkarni\"");
            host.perform("type ifscInput HDFC0001234");
            host.perform("type bankNameInput Savings");
            assertTrue(host.perform("click saveButton").contains("Bank account added successfully"));
            host.perform("click Ok");
            host.perform("back");
            host.perform("pick spinBank \"HDFC Bank - 50100012345678\"");
            host.perform("type edtmobno .");
            String notANumber = host.perform("click btnsubmit");
            assertTrue(notANumber, notANumber.contains("Please Enter Valid Settlement Amount") && notANumber.contains("== AEPSSettlement"));
            host.perform("type edtmobno 500");
            String charges = host.perform("click btnsubmit");
            assertTrue(charges, charges.contains("Amount : 500.0\nCharge : 5.00") && charges.contains("Bank Name : HDFC Bank\nAccount No : 50100012345678"));
            assertTrue(host.perform("click CONFIRM").contains("Settlement of Rs 500.00 to HDFC Bank A/c 50100012345678 is successful"));
            assertEquals("1995.00", host.server().data.member("9876543210").balance().toPlainString());
            host.perform("click OK");
            host.perform("deny");

            Host.openPaymentServices(host);
            // the payment services' My Bank lists the same account, and Settlement settles to it
            String myBank = host.perform("click \"My Bank\"");
            assertTrue(myBank, myBank.contains("\"HDFC Bank - 50100012345678\"") && !myBank.contains("No data found"));
            host.perform("back");
            String settled = npSettle(host, "300");
            assertTrue(settled, settled.contains("amount  NPCustomEditText  (hint \"Amount\")") && settled.contains("accountno  NPCustomEditText  (hint"));
            assertEquals("1690.00", host.server().data.member("9876543210").balance().toPlainString());
            // a second settlement from the same screen asks for its own confirmation
            assertTrue(settleHere(host, "200").contains("amount  NPCustomEditText  (hint \"Amount\")"));
            assertEquals("1485.00", host.server().data.member("9876543210").balance().toPlainString());
            List<Map<String, String>> ledger = host.server().data.records("txn");
            Map<String, String> txn = ledger.get(ledger.size() - 1);
            assertEquals("AEPS Settlement/50100012345678/HDFC Bank/200.00/Success/IMPS",
                    txn.get("service") + "/" + txn.get("number") + "/" + txn.get("operator") + "/" + txn.get("amount") + "/" + txn.get("status") + "/" + txn.get("mode"));

            host.perform("type amount 5000");
            host.perform("type accountno 50100012345678");
            String refused = host.perform("click btn_np_ok");
            assertTrue(refused, refused.contains("Insufficient balance for settlement. Available balance Rs 1485.00"));
            assertEquals("1485.00", host.server().data.member("9876543210").balance().toPlainString());
            assertEquals(ledger.size(), host.server().data.records("txn").size());
        } finally {
            host.stop();
        }
    }
}
