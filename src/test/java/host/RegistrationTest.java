/*
 * A distributor signs in by hand, opens Member Registration from the home grid, registers a member
 * and then tries the same mobile again. The stored member is read back from the server, with the
 * level the new member gets and the values set by the two spinners.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Member;

/** New registration: a distributor registers a member from the home grid; the same number again is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void distributorRegistersMember() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.perform("deny");
            host.perform("type edtUserId 9800000001");
            host.perform("type edtPassword dist@1");
            host.perform("click loginButton");
            host.perform("deny");
            String form = host.perform("click \"Member Registration\"");
            // The form must open with no dialog over it.
            assertTrue(form, form.contains("== Registration") && !form.contains("[dialog]"));
            host.perform("type firmName \"Neha Telecom\"");
            host.perform("type firstName Neha");
            host.perform("type lastName Joshi");
            host.perform("type mobile 9123456780");
            host.perform("type address \"4 Station Road\"");
            host.perform("type city Pune");
            // After these two picks, the assertion below expects level 5 and both pattern and
            // group as 2.
            host.perform("pick operator_spinner \"Retailer Plus\"");
            host.perform("pick spinner_circle \"Mobile Shop\"");
            assertTrue(host.perform("click btn_register").contains("Member registered successfully"));
            Member added = host.server().data.member("9123456780");
            // The parent is the distributor who signed in; level is a field of Member, while the
            // rest are read through get.
            assertEquals("9800000001 Neha Telecom Pune 5 2 2", added.get("parent") + " " + added.get("firm") + " " + added.get("city") + " " + added.level
                    + " " + added.get("pattern") + " " + added.get("group"));
            host.perform("click OK");
            // Only four fields are typed again; the refusal rests on the mobile being the same.
            for (String line : new String[]{"type firstName Neha", "type lastName Joshi", "type mobile 9123456780", "type address \"4 Station Road\""}) {
                host.perform(line);
            }
            assertTrue(host.perform("click btn_register").contains("already registered"));
        } finally {
            host.stop();
        }
    }
}
