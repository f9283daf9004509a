/*
 * Drives the Offline Services flow through the Host, checking each screen by the text its perform
 * call returns and checking the server's data lists directly. The first test fetches a bill, after
 * an unknown consumer number is refused. It then pays the bill and finds the payment, by its
 * ledger id, in the offline services report. The second test adds extra field and choice records
 * to the server before the form opens. The form built from them then has two spinners, and each
 * spinner's pick must reach the confirmation on its own.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.Spinner;

/**
 * Offline Services from the home grid: a service of a tab, its form built from the
 * service's field list, a bill fetch (refused for an unknown consumer), the payment, and the
 * payment found in the offline services report.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineServicesTest {

    @Test
    public void fetchesAndPaysABillThenReportsIt() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.locate(18.52, 73.85);
            Host.signIn(host, "9876543210", "ret@123");
            assertTrue(host.perform("click \"Offline Services\"").contains("== OSerDynamicOpt"));
            host.perform("click \"Mahavitaran Electricity\"");
            host.perform("allow");
            host.perform("type \"Consumer Number\" 170099999999");
            // An unknown consumer number is refused with a message that names it, and Ok closes
            // that message before the known number is tried.
            assertTrue(host.perform("click first_button").contains("No bill found for consumer number 170099999999"));
            host.perform("click Ok");
            host.perform("type \"Consumer Number\" 170012345678");
            String bill = host.perform("click first_button");
            // The fetch fills the amount in as a disabled field, so 820.00 comes from the bill and
            // is not typed.
            assertTrue(bill, bill.contains("Customer Name : Prakash Shinde") && bill.contains("\"820.00\"  (disabled)"));
            host.perform("click OK");
            assertTrue(host.perform("click second_button").contains("Consumer Number:170012345678\nAmount:820.00"));
            String paid = host.perform("click CONFIRM");
            assertTrue(paid, paid.contains("== HomePage") && paid.contains("Bill of Rs. 820.00 paid for 170012345678"));
            Map<String, String> txn = host.server().data.records("txn").get(host.server().data.records("txn").size() - 1);
            // The last ledger row is this payment; its closing of 1680.00 is a starting balance of
            // 2500.00 less the 820.00 paid.
            assertEquals("offline/Mahavitaran Electricity/820.00/Success/1680.00",
                    txn.get("kind") + "/" + txn.get("service") + "/" + txn.get("amount") + "/" + txn.get("status") + "/" + txn.get("closing"));
            host.perform("deny");
            host.perform("pick gridView Reports");
            host.perform("pick lstView \"Offline Services\"");
            String report = host.perform("click btnsearchrpt");
            // The report must carry the ledger row's id, which ties the listed payment to the one
            // just made.
            assertTrue(report, report.contains("== OSerReport") && report.contains("\"" + txn.get("id") + "\"")
                    && report.contains("\"Mahavitaran Electricity\"") && report.contains("\"Success\""));
        } finally {
            host.stop();
        }
    }

    /** A form with two choice fields: each spinner lists its own field's choices, and the confirmation reads each one's pick. */
    @Test
    public void keepsEachChoiceListApart() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            host.locate(18.52, 73.85);
            Host.signIn(host, "9876543210", "ret@123");
            List<Map<String, String>> fields = host.server().data.records("ubfield");
            // These records go into the server's lists before the service is opened, because the
            // form is built from them when it opens. Circle is a master field and Tariff a choice
            // field, and each choice's fid points at its field's id.
            fields.add(new HashMap<>(Map.of("sid", "41", "id", "4103", "name", "Circle", "type", "master", "ismnd", "0")));
            fields.add(new HashMap<>(Map.of("sid", "41", "id", "4104", "name", "Tariff", "type", "choice", "ismnd", "0")));
            List<Map<String, String>> choices = host.server().data.records("ubmaster");
            choices.add(new HashMap<>(Map.of("fid", "4103", "df", "Pune", "vf", "PUN")));
            choices.add(new HashMap<>(Map.of("fid", "4104", "df", "Domestic", "vf", "DOM")));
            choices.add(new HashMap<>(Map.of("fid", "4104", "df", "Commercial", "vf", "COM")));
            host.perform("click \"Offline Services\"");
            host.perform("click \"Mahavitaran Electricity\"");
            host.perform("allow");
            View form = host.activity().getWindow().getDecorView();
            Spinner circle = form.findViewWithTag("spinner4103");
            Spinner tariff = form.findViewWithTag("spinner4104");
            // Each spinner holds its own field's choices plus one leading entry: Circle has 1+1=2
            // and Tariff has 2+1=3. So position 1 picks Pune and position 2 picks Commercial.
            assertEquals(2 + "/" + 3, circle.getCount() + "/" + tariff.getCount());
            circle.setSelection(1);
            tariff.setSelection(2);
            host.perform("type \"Consumer Number\" 170012345678");
            host.perform("click first_button");
            host.perform("click OK");
            String confirm = host.perform("click second_button");
            // The confirmation shows each field's vf value, PUN and COM, rather than its displayed
            // name.
            assertTrue(confirm, confirm.contains("Circle:PUN\nTariff:COM"));
        } finally {
            host.stop();
        }
    }
}
