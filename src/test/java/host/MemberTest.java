/*
 * Runs one continuous flow in a single Host, where each step relies on the screen the last one
 * left. A sign-up is first refused for a number already held, then accepted with a new one, and
 * the stored member's fields are checked in the server. The test then signs in as the distributor
 * given as parent and checks the member list with its search box, the outstanding list and a
 * member's ledger.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sign-up from the sign-in screen (a number already taken, then a new one), and a distributor's member list, outstanding and a member's ledger. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Test
    public void registersAndListsMembers() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.perform("deny");
            host.perform("click btnEnquiry");
            // editField5 is the mobile number, which is retyped later. editField6 is the
            // distributor's number, which the stored member records as its parent.
            for (String line : new String[] {"editField1 \"Neha Patil\"", "editField2 \"Neha Telecom\"", "editField3 \"5, Camp Road\"",
                    "editField4 neha@example.com", "editField5 9876500000", "editField6 9800000001", "editField8 Pune", "editField9 411001"}) {
                host.perform("type " + line);
            }
            // 9876500000 is the same number the member search later shows for an existing member,
            // so the server refuses it.
            assertTrue(host.perform("click btnSubmit").contains("This mobile number is already registered."));
            host.perform("click Ok");
            // Only the mobile is retyped. The other fields keep their first values, which the
            // stored member's firm and city confirm.
            host.perform("type editField5 9123400001");
            assertTrue(host.perform("click btnSubmit").contains("Thank you for registering"));
            assertTrue(host.perform("click OK").contains("== LoginActivity"));
            server.Member neha = host.server().data.member("9123400001");
            // Joining four fields lets one assertEquals check firm, city, pincode and parent
            // together. The parent equals the number typed into editField6.
            assertEquals("Neha Telecom Pune 411001 9800000001", neha.get("firm") + " " + neha.get("city") + " " + neha.get("pincode") + " " + neha.get("parent"));

            host.perform("type edtUserId 9800000001");
            host.perform("type edtPassword dist@1");
            host.perform("click loginButton");
            host.perform("deny");
            host.perform("pick gridView Reports");
            String list = host.perform("pick lstView \"Member List\"");
            assertTrue(list, list.contains("== MemberList") && list.contains("Asha Kulkarni") && list.contains("RT1002"));
            // Typing into the search box filters the list. The result must show the matching
            // member's name, number and code and drop a non-matching member.
            String found = host.perform("type memberSearchBox Ravi");
            assertTrue(found, found.contains("bill_title  AppCompatTextView  \"Ravi Shinde\"") && found.contains("\"9876500000\"") && found.contains("\"RT1003\"")
                    && !found.contains("Asha Kulkarni"));
            host.perform("back");
            String owed = host.perform("pick lstView \"My Wallet\"");
            assertTrue(owed, owed.contains("== MemberOutstanding") && owed.contains("Asha Mobile Point") && owed.contains("Ravi Communication"));
            host.perform("back");
            // The recharge is seeded under the retailer number used in LedgerTest. The ledger of
            // the member picked next is expected to contain it.
            LedgerTest.addTodaysRecharge(host, "9876543210");
            host.perform("pick lstView \"Member Ledger\"");
            host.perform("pick autoMemberName \"Asha Mobile Point\"");
            String ledger = host.perform("click btnSearchdt");
            assertTrue(ledger, ledger.contains("== MemberLedgerReport") && ledger.contains("Prepaid 9822003344 Airtel"));
        } finally {
            host.stop();
        }
    }
}
