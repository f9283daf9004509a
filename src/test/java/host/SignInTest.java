/*
 * Two tests drive the login screen by hand: refusals for an empty form and a wrong password,
 * sign-in to the home screen, and logout followed by another member's home. The second test checks
 * that remember me fills in both fields after logout.
 */
package host;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in as a new user does it, through the start command's host: splash, refusals, sign-in, home, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signsInToHomeAndOut() throws Exception {
        Host host = new Host(null);
        try {
            // start returns the first screen's text, here the login screen.
            assertTrue(host.start().contains("== LoginActivity"));
            host.perform("deny");
            // With the user id empty, the form refuses at once.
            assertTrue(host.perform("click loginButton").contains("Please enter the user id"));
            host.perform("click Ok");
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword wrong1");
            assertTrue(host.perform("click loginButton").contains("Invalid Password"));
            host.perform("click Ok");
            host.perform("type edtPassword ret@123");
            String home = host.perform("click loginButton");
            // The home shows the member's name and the balance 2500.00.
            assertTrue(home, home.contains("== HomePage") && home.contains("\"Asha\"") && home.contains("2500.00"));
            host.perform("deny");
            // Logout is in the options menu and returns to login.
            assertTrue(host.perform("menu Logout").contains("== LoginActivity"));
            // the next member gets their own home tiles
            host.perform("type edtUserId 9800000001");
            host.perform("type edtPassword dist@1");
            String next = host.perform("click loginButton");
            // A distributor's home has Member Registration and no Prepaid tile.
            assertTrue(next, next.contains("\"Vikram\"") && next.contains("\"Member Registration\"") && !next.contains("\"Prepaid\""));
        } finally {
            host.stop();
        }
    }

    @Test
    public void remembersTheMemberForTheNextSignIn() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.perform("deny");
            host.perform("type edtUserId 9876543210");
            host.perform("type edtPassword ret@123");
            // Ticking remember me before sign-in keeps the id and password for the login form.
            host.perform("click rememberme");
            host.perform("click loginButton");
            host.perform("deny");
            String login = host.perform("menu Logout");
            // The fields show the kept values and the box stays ticked; the double spaces match
            // how each widget line appears in the returned text.
            assertTrue(login, login.contains("edtUserId  AppCompatEditText  \"9876543210\"")
                    && login.contains("edtPassword  AppCompatEditText  \"ret@123\"") && login.contains("\"Remember me\"  [x]"));
        } finally {
            host.stop();
        }
    }
}
