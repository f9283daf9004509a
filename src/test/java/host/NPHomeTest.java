/*
 * Signs in by hand instead of through Host.signIn, setting a device position and answering the
 * permission prompts on the way, then opens the payment services' home and leaves it.
 */
package host;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home grid's Payment Services opens the payment services' home (access key), and leaving it closes the session. */
@RunWith(RobolectricTestRunner.class)
public class NPHomeTest {

    @Test
    public void opensPaymentServicesHomeAndLeaves() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            // The position is set before sign-in, so it is in place when access is allowed after
            // login.
            host.locate(18.52, 73.85);
            host.perform("deny");
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            host.perform("click loginButton");
            host.perform("allow");
            String np = host.perform("click \"Payment Services\"");
            // No [dialog] may be on screen: the home must open directly with its tiles listed.
            assertTrue(np, np.contains("== NPHomePage") && !np.contains("[dialog]") && np.contains("\"AEPS\"")
                    && np.contains("\"UPI Collection\"") && np.contains("Aadhaar banking is open"));
            assertTrue(host.perform("back").contains("Do you want to exit?"));
            // Confirming the exit returns to the app's HomePage.
            assertTrue(host.perform("click OK").contains("== HomePage"));
        } finally {
            host.stop();
        }
    }
}
