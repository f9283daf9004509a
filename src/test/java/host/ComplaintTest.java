/*
 * Registers a complaint and then finds it on the status screen. A first submit without a remark
 * must only raise a dialog. The second submit, with a remark, must leave exactly one complaint
 * row, whose id the server assigned. That id is then searched on the status screen. The unknown id
 * 999 must give "No complaint found." before the real id brings up the report with its remark.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A complaint refused without its remark, registered, then found by its id on the status screen. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Test
    public void registersAComplaintAndFindsItsStatus() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            host.perform("click \"Complaint Register\"");
            host.perform("pick spncmpcategory \"Wrong recharge\"");
            // Without a remark the submit shows a dialog and does not register, and the single
            // stored row checked below confirms that nothing was written.
            assertTrue(host.perform("click btn_complaint").contains("[dialog]"));
            host.perform("click Ok");
            host.perform("type edtremark \"Recharge went to a wrong number\"");
            assertTrue(host.perform("click btn_complaint").contains("Complaint registered successfully"));
            List<Map<String, String>> complaints = host.server().data.records("complaint");
            assertEquals(1, complaints.size());
            // The id is read from the stored row, so the status search uses whatever the server
            // assigned.
            String id = complaints.get(0).get("id");
            assertEquals("9876543210/Wrong recharge/Pending", complaints.get(0).get("mobile") + "/" + complaints.get(0).get("type") + "/" + complaints.get(0).get("status"));
            host.perform("click OK");
            host.perform("back");
            host.perform("click \"Complaint Status\"");
            host.perform("type number_id 999");
            assertTrue(host.perform("click btnSubmitCheck").contains("No complaint found."));
            host.perform("click Ok");
            host.perform("type number_id " + id);
            String status = host.perform("click btnSubmitCheck");
            assertTrue(status, status.contains("== ComplaintStatusReport") && status.contains(id) && status.contains("Recharge went to a wrong number"));
        } finally {
            host.stop();
        }
    }
}
