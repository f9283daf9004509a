/*
 * Works from the login screen without signing in: the forgot-password form checks the mobile
 * against the registered e-mail and sends the password by SMS, and the enquiry form stores a
 * record on the server. Both results are checked in the server's sms and enquiry record lists.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the login screen: forgotten password (a refusal, then the SMS) and a membership enquiry. */
@RunWith(RobolectricTestRunner.class)
public class PreSignInTest {

    @Test
    public void recoversPasswordAndSendsEnquiry() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            // Refuses the permission prompt that comes with the login screen.
            host.perform("deny");
            host.perform("click txtSignUp");
            host.perform("type etmobile 9876543210");
            host.perform("type txtAddress wrong@example.com");
            // The mobile exists but the e-mail differs, so no password is sent.
            assertTrue(host.perform("click btnsubmit").contains("does not match the registered e-mail"));
            host.perform("click Ok");
            host.perform("type txtAddress asha@example.com");
            assertTrue(host.perform("click btnsubmit").contains("password has been sent"));
            assertTrue(host.perform("click OK").contains("== LoginActivity"));
            // The first sms record holds the password in plain text.
            assertEquals("Your password is ret@123", host.server().data.records("sms").get(0).get("text"));

            host.perform("click submitButton");
            // With nothing filled in, the missing status is what the form reports.
            assertTrue(host.perform("click btnGo").contains("Please select the status"));
            host.perform("click Ok");
            host.perform("click txtRefStatus");
            host.perform("pick picker_list Retailer");
            // Values go into the field ids as they stand; the stored record maps them to mobile
            // 9123456780, fname Neha, firm Neha Telecom and city Pune.
            host.perform("type etMobileNo Neha");
            host.perform("type etNum Joshi");
            host.perform("type etdate \"Neha Telecom\"");
            host.perform("type etTranId 9123456780");
            host.perform("type txtDistrict Pune");
            String sent = host.perform("click btnGo");
            assertTrue(sent, sent.contains("We will get back to you soon"));
            java.util.Map<String, String> enquiry = host.server().data.records("enquiry").get(0);
            // The Retailer chosen from the list is stored as mtype "3".
            assertEquals("9123456780 Neha Neha Telecom Pune 3", enquiry.get("mobile") + " " + enquiry.get("fname") + " "
                    + enquiry.get("firm") + " " + enquiry.get("city") + " " + enquiry.get("mtype"));
        } finally {
            host.stop();
        }
    }
}
