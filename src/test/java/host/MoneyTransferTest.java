/*
 * Drives the money transfer flows through Host one command line at a time, checking the text each
 * perform call returns and then the server's stored data. open signs the retailer in and stops at
 * the sender's number, send fills the payment form for the first listed beneficiary, and run feeds
 * commands in order without looking at their results. Both tests use the retailer 9876543210,
 * whose stored balance is checked after each debit or credit.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sender enrolled by OTP, a beneficiary verified and added, money sent and reported; a failed transfer refunded. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {

    @Test
    public void enrolsASenderAndSendsMoney() throws Exception {
        Host host = open("9000000001");
        try {
            // The number 9000000001 is not enrolled, so submitting it leads to the enrolment form
            // instead of a beneficiary list.
            assertTrue(host.perform("click btn_submit").contains("is not registered"));
            // The values go into the form's field ids as they stand; the enrolled name checked
            // later, "Kiran More", is built from et_account_holder and et_account_number.
            run(host, "click Ok", "type et_customer_name 9000000001", "type et_account_holder Kiran", "type et_account_number More",
                    "type et_ifsc_code Flat2", "type et_confirm_account Lane3", "type et_bank_name Pune", "type et_remarks 411001",
                    "type et_beneficiary_mobile Pune", "click btn_add", "type et_otp 111111");
            // The first code is refused and 123456 is accepted next, so a wrong code must leave
            // the enrolment open for another try.
            assertTrue(host.perform("click btn_cancel").contains("Invalid OTP."));
            run(host, "click Ok", "type et_otp 123456");
            assertTrue(host.perform("click btn_cancel").contains("\"Kiran More\""));
            // The bank is typed first so that it can be picked from the search list's matches.
            run(host, "click Ok", "menu \"Add Recipient\"", "type singlepay_bank_search \"HDFC Bank\"", "pick singlepay_bank_search \"HDFC Bank\"",
                    "type singlepay_ac_mobile_edit 50100012345678", "type singlepay_ac_customer_no_edit 9123400002");
            // Saving first checks the account with the bank and shows the holder's name before the
            // beneficiary is added.
            assertTrue(host.perform("click single_pay_ac_save_button").contains("Account verified: Rahul Deshmukh"));
            host.perform("click Ok");
            assertTrue(host.perform("click single_pay_ac_cancel_button").contains("Beneficiary added successfully"));
            // The beneficiary list shows each entry as "name - account number".
            assertTrue(host.perform("click Ok").contains("Rahul Deshmukh - 50100012345678"));
            send(host, "1000", "654321");
            // As with enrolment, a wrong OTP is refused; btn_negative then brings back et_input,
            // as in send, for the right code.
            assertTrue(host.perform("click btn_ok").contains("Invalid OTP."));
            run(host, "click Ok", "click btn_negative", "type et_input 123456");
            assertTrue(host.perform("click btn_ok").contains("Transaction successful"));
            // Checks that the debit reached the member's record on the server, not just the
            // screen; toPlainString keeps both decimals.
            assertEquals("1487.00", host.server().data.member("9876543210").balance().toPlainString());
            run(host, "click Ok", "click btn_positive", "back", "click \"Transaction Report\"");
            // The report row must show the amount with its charge in brackets, 1000.00 (10.00),
            // and the Success status.
            String report = host.perform("menu action_search");
            assertTrue(report, report.contains("Rahul Deshmukh") && report.contains("1000.00 (10.00)") && report.contains("\"Success\""));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the host running.
            host.stop();
        }
    }

    @Test
    public void refundsAFailedTransfer() throws Exception {
        Host host = open("9123456781");
        try {
            // 9123456781 is already enrolled, so submit goes straight to the beneficiaries and
            // send pays the first one.
            host.perform("click btn_submit");
            send(host, "500", "123456");
            assertTrue(host.perform("click btn_ok").contains("failed at the beneficiary bank"));
            // The failed transfer still debits amount and charge: 2500.00 - 500 - 10 = 1990.00.
            assertEquals("1990.00", host.server().data.member("9876543210").balance().toPlainString());
            run(host, "click Ok", "click btn_positive", "back", "click \"Transaction Refund\"", "type transaction_sender_mobile_edt_mn 9123456781");
            assertTrue(host.perform("menu action_search").contains("\"Failed\""));
            // The refund needs its own OTP, sent to the sender's number.
            assertTrue(host.perform("click confirmTxn").contains("Refund OTP sent to 9123456781"));
            host.perform("type txtTxnOtp 123456");
            assertTrue(host.perform("click btnRTOVerify").contains("refunded: Rs. 510.00 credited"));
            assertTrue(host.perform("click Ok").contains("\"Refunded\""));
            // The refund credits the whole 510.00 back, restoring 2500.00, and the newest txn
            // record is the refund itself.
            assertEquals("2500.00", host.server().data.member("9876543210").balance().toPlainString());
            Map<String, String> last = host.server().data.records("txn").get(host.server().data.records("txn").size() - 1);
            assertEquals("Money Transfer Refund/510.00", last.get("service") + "/" + last.get("amount"));
        } finally {
            host.stop();
        }
    }

    /** Signs in, opens the send screen and types the sender's number. */
    private static Host open(String sender) throws Exception {
        // Each call makes its own Host, so the caller must stop it.
        Host host = new Host(null);
        host.start();
        Host.signIn(host, "9876543210", "ret@123");
        run(host, "pick gridView \"Money Transfer\"", "click \"Send Money\"", "deny", "type et_mobile " + sender);
        return host;
    }

    /** Pays the first beneficiary: amount, SMS PIN, the charge, the OTP. */
    private static void send(Host host, String amount, String otp) {
        // et_limit takes the SMS PIN 1234, the PIN the Settings test shows as the member's old
        // one.
        run(host, "click btn_details", "type et_fee " + amount, "type et_limit 1234", "click btn_negative", "type et_input " + otp);
    }

    /**
     * Results are dropped; call perform directly where the returned text must be checked.
     */
    private static void run(Host host, String... lines) {
        for (String line : lines) {
            host.perform(line);
        }
    }
}
