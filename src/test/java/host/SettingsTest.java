package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: from the home grid's Settings, the SMS PIN and then the password are changed; sign-in takes only the new password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changesPinAndPassword() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            assertTrue(host.perform("pick gridView Settings").contains("Change Mobile Number"));
            host.perform("pick rmtList \"Change PIN\"");
            host.perform("type old_pin 1234");
            host.perform("type new_pin 4321");
            assertTrue(host.perform("click btnSubmitSmspin").contains("SMS PIN changed successfully"));
            host.perform("click OK");
            assertEquals("4321", host.server().data.member("9876543210").smsPin);
            host.perform("back");
            host.perform("pick rmtList \"Change Password\"");
            host.perform("type edtCpwd wrong1");
            host.perform("type edtnewPin new@123");
            assertTrue(host.perform("click btnSubmitPwd").contains("Please Enter Correct Old Password"));
            host.perform("click Ok");
            host.perform("type edtCpwd ret@123");
            assertTrue(host.perform("click btnSubmitPwd").contains("Password changed successfully"));
            assertTrue(host.perform("click OK").contains("== LoginActivity"));
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            assertTrue(host.perform("click loginButton").contains("Invalid Password"));
            host.perform("click Ok");
            host.perform("type edtPassword new@123");
            assertTrue(host.perform("click loginButton").contains("== HomePage"));
        } finally {
            host.stop();
        }
    }
}
