/*
 * Covers an AEPS cash withdrawal end to end. openAeps takes a signed-in member from a home tile
 * through agent two-factor registration and authentication, and transact fills the withdrawal
 * form, captures the fingerprint and confirms, returning the screen shown after the last Ok. The
 * test runs both helpers once for a success, then checks the receipt, the ledger row and the
 * member's balance. It then reuses transact with another customer and bank to get a refusal.
 * AepsReportTest calls the same helpers, so changing their step order affects both tests.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent's daily two-factor sign-in, then a cash withdrawal with the fingerprint device and its receipt; a refusal. */
@RunWith(RobolectricTestRunner.class)
public class AepsTest {

    /** From the home grid's AEPS through the agent's two-factor registration and sign-in (the device answers both captures). */
    static String openAeps(Host host, String tile) {
        String auth = host.perform("click " + tile);
        // The first opening finds registration pending, which is why the registration path runs
        // before authentication.
        assertTrue(auth, auth.contains("== NPAepsFAAuthentication") && auth.contains("Agent 2FA Registration is pending"));
        host.perform("click Ok");
        host.perform("pick sp_rd_servicetype Mantra");
        host.perform("click btn_np2fa_proceed");
        host.perform("result ok");
        host.perform("result ok");
        assertTrue(host.perform("click Ok").contains("Agent 2FA Registration Successful"));
        assertTrue(host.perform("click Ok").contains("Agent 2FA Authentication Successful"));
        // The last Ok lands on the AEPS transaction screen, which the test checks as NPAeps.
        return host.perform("click Ok");
    }

    /** Fills the customer, bank and consents, captures the fingerprint and confirms. */
    static String transact(Host host, String uid, String bank, String amount) {
        host.perform("type edtncAadharNo_rdapi " + uid);
        host.perform("type edtncMobNo_rdapi 9822001122");
        host.perform("click mcash_pay_now");
        String picked = host.perform("pick actxt_bank_ls \"" + bank + "\"");
        // The field's own text is checked, so a bank name that does not match fails here and not
        // at a later step.
        assertTrue(picked, picked.contains("actxt_bank_ls  AppCompatAutoCompleteTextView  \"" + bank + "\""));
        String form = host.perform("pick aeps_device_spinner Mantra");
        for (String consent : new String[]{"Agent consent", "Customer consent"}) {
            // Only a consent shown unticked in the screen text is clicked, so a form that comes up
            // with a consent already ticked is left as it is.
            if (form.contains("\"" + consent + "\"  [ ]")) {
                host.perform("click \"" + consent + "\"");
                host.perform("back");
            }
        }
        host.perform("type npet_walletamount " + amount);
        host.perform("click aeps_fp_indicator");
        host.perform("result ok");
        // The access message arrives only with the second capture result, not the first.
        assertTrue(host.perform("result ok").contains("Customer Finger Print Data Access Successfully."));
        host.perform("click Ok");
        assertTrue(host.perform("click aeps_get_fp").contains("Please Confirm Transaction"));
        return host.perform("click Ok");
    }

    @Test
    public void withdrawsCashAndPrintsReceipt() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            assertTrue(openAeps(host, "AEPS").contains("== NPAeps"));
            String done = transact(host, "999971658847", "State Bank of India", "1000");
            // The Rs 11500.00 in this message is not the member's balance, which the check below
            // shows as 3505.00.
            assertTrue(done, done.contains("Cash Withdrawal Successful. Available balance Rs 11500.00"));
            String receipt = host.perform("click Yes");
            assertTrue(receipt, receipt.contains("[print] Document: Member : Asha Mobile Point")
                    && receipt.contains("Aadhaar No : XXXXXXXX8847") && receipt.contains("Amount : 1000.00"));
            Map<String, String> txn = host.server().data.records("txn").get(host.server().data.records("txn").size() - 1);
            // The member starts at 2500.00 and closes at 3505.00, that is, the 1000.00 withdrawn
            // plus 5.00 more.
            assertEquals("Cash Withdrawal Success 1000.00 3505.00", txn.get("service") + " " + txn.get("status") + " " + txn.get("amount") + " " + txn.get("closing"));
            assertEquals("3505.00", host.server().data.member("9876543210").balance().toPlainString());

            // Another customer and bank are refused, and the unchanged 3505.00 afterwards shows
            // that a refused withdrawal moves no money.
            String refused = transact(host, "999922223333", "HDFC Bank", "1000");
            assertTrue(refused, refused.contains("Insufficient funds in the customer's account"));
            assertEquals("3505.00", host.server().data.member("9876543210").balance().toPlainString());
        } finally {
            host.stop();
        }
    }
}
