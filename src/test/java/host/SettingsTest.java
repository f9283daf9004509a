/*
 * Three tests on the Settings screens, each signing in afresh: PIN and password changes with a
 * refusal before each success, a mobile-number change checked against other members, and the
 * payment services' settings refresh. Changes are checked on the server's member record and, for
 * the password, by signing in again.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the home grid's Settings, the SMS PIN and then the password are changed; sign-in takes only the new password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changesPinAndPassword() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            // The grid's Settings opens the list of settings entries.
            assertTrue(host.perform("pick gridView Settings").contains("Change Mobile Number"));
            host.perform("pick rmtList \"Change PIN\"");
            host.perform("type old_pin 1234");
            host.perform("type new_pin 432");
            // The new PIN 432 has three digits and is refused.
            assertTrue(host.perform("click btnSubmitSmspin").contains("The PIN must be 4 digits"));
            host.perform("click Ok");
            host.perform("type new_pin 4321");
            assertTrue(host.perform("click btnSubmitSmspin").contains("SMS PIN changed successfully"));
            host.perform("click OK");
            // The new PIN is held in the member's smsPin field.
            assertEquals("4321", host.server().data.member("9876543210").smsPin);
            host.perform("back");
            host.perform("pick rmtList \"Change Password\"");
            host.perform("type edtCpwd wrong1");
            host.perform("type edtnewPin new@123");
            // The old password must match the member's current one.
            assertTrue(host.perform("click btnSubmitPwd").contains("Please Enter Correct Old Password"));
            host.perform("click Ok");
            host.perform("type edtCpwd ret@123");
            host.perform("type edtnewPin \"new 123\"");
            // The space makes "new 123" refused, while the '@' in new@123 is accepted.
            assertTrue(host.perform("click btnSubmitPwd").contains("Special characters are not allowed"));
            host.perform("click Ok");
            host.perform("type edtnewPin new@123");
            assertTrue(host.perform("click btnSubmitPwd").contains("Password changed successfully"));
            // Changing the password ends the session and returns to login.
            assertTrue(host.perform("click OK").contains("== LoginActivity"));
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            // The old password no longer signs in.
            assertTrue(host.perform("click loginButton").contains("Invalid Password"));
            host.perform("click Ok");
            host.perform("type edtPassword new@123");
            assertTrue(host.perform("click loginButton").contains("== HomePage"));
        } finally {
            host.stop();
        }
    }

    /** The settings list's Change Mobile Number: a number of another member is refused, a free one is taken. */
    @Test
    public void changesMobileNumber() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            host.perform("pick gridView Settings");
            assertTrue(host.perform("pick rmtList \"Change Mobile Number\"").contains("== ChangeMobNo"));
            host.perform("type edtconfirm 9876543210");
            host.perform("type edtnewmobno 9876500000");
            // 9876500000 already belongs to another member.
            assertTrue(host.perform("click btnSubmit").contains("already registered"));
            host.perform("click Ok");
            host.perform("type edtnewmobno 9123400000");
            assertTrue(host.perform("click btnSubmit").contains("Mobile number changed successfully"));
            // The member record is now found under the new number, with its name kept.
            assertEquals("Asha", host.server().data.member("9123400000").get("fname"));
        } finally {
            host.stop();
        }
    }

    /** The payment services' Settings entry opens their settings list, whose Refresh syncs the local store. */
    @Test
    public void refreshesPaymentServicesSettings() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Host.openPaymentServices(host);
            // #13 picks by position in the payment services' menu.
            assertTrue(host.perform("pick rv_np_menu #13").contains("== NPSettingsList"));
            assertTrue(host.perform("click Refresh").contains("RefreshSuccessfully"));
            // Back returns to the payment services' home.
            assertTrue(host.perform("back").contains("== NPHomePage"));
        } finally {
            host.stop();
        }
    }
}
