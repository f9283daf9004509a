/*
 * Seeds a transaction record straight into the server's txn list, then reads it back as the
 * retailer through the app's report screens. The first test checks the recharge report and looks
 * up the transaction's status by id. That lookup runs first with no id typed, which must keep the
 * status screen, and then with the seeded id. The second test checks the other-utility report and
 * the receipt behind its operator-status button. Each test starts and stops its own Host in
 * try/finally.
 */
package host;

import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recharge report of today and a transaction's status, from the home grid's Reports and Transaction Status. */
@RunWith(RobolectricTestRunner.class)
public class TransactionReportTest {

    @Test
    public void showsTodaysReportAndStatus() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Map<String, String> t = new LinkedHashMap<>();
            t.put("id", "880001");
            t.put("mobile", "9876543210");
            t.put("service", "Prepaid");
            t.put("number", "9822001122");
            t.put("operator", "Jio");
            t.put("amount", "239.00");
            t.put("status", "Success");
            // The date is stamped with the current time in dd/MM/yyyy HH:mm:ss, so the record
            // falls on today, the day the recharge report is expected to show.
            t.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
            // Opening and closing differ by the amount: 2739.00 minus 239.00 is 2500.00.
            t.put("opening", "2739.00");
            t.put("closing", "2500.00");
            host.server().data.records("txn").add(t);

            host.perform("pick gridView Reports");
            host.perform("pick lstView \"Recharge Report\"");
            String report = host.perform("click btnrpt");
            assertTrue(report, report.contains("== TransactionReport ") && report.contains("9822001122") && report.contains("239.00"));

            // Three backs return to the home grid before Transaction Status is picked.
            host.perform("back");
            host.perform("back");
            host.perform("back");
            host.perform("pick gridView \"Transaction Status\"");
            // Searching with no id typed must stay on the TransactionStatus screen and raise a
            // message closed by Ok; only after 880001 is typed does the search show the status
            // report.
            assertTrue(host.perform("click btncno").contains("== TransactionStatus "));
            host.perform("click Ok");
            host.perform("type txtTYPEB 880001");
            String status = host.perform("click btncno");
            assertTrue(status, status.contains("== TransactionStatusReport") && status.contains("9822001122") && status.contains("Success"));
        } finally {
            host.stop();
        }
    }
    @Test
    public void listsOtherUtilityPayments() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Map<String, String> t = new LinkedHashMap<>();
            t.put("id", "880003");
            t.put("mobile", "9876543210");
            // The record is marked kind utility with other set to 1, and it carries type and
            // operator as numeric codes. The report is therefore checked for the quoted service
            // name, number, id and status.
            t.put("kind", "utility");
            t.put("other", "1");
            t.put("service", "Suraksha Life Insurance");
            t.put("type", "31");
            t.put("operator", "131");
            t.put("number", "7700881122");
            t.put("amount", "1500.00");
            t.put("status", "Success");
            t.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
            host.server().data.records("txn").add(t);
            Host.openPaymentServices(host);
            host.perform("click Reports");
            assertTrue(host.perform("click \"Other Utility Report\"").contains("== NPOtherUtilitytransactionReport"));
            String report = host.perform("click report_searchId");
            assertTrue(report, report.contains("== NPOtherSerreport") && report.contains("\"Suraksha Life Insurance\"")
                    && report.contains("\"7700881122\"") && report.contains("\"880003\"") && report.contains("\"Success\""));
            // The report row must offer btnOperatorStatus; clicking it must keep the report screen
            // and show no failure text.
            assertTrue(report, report.contains("btnOperatorStatus"));
            String receipt = host.perform("click btnOperatorStatus");
            assertTrue(receipt, receipt.contains("== NPOtherSerreport") && !receipt.contains("failed"));
        } finally {
            host.stop();
        }
    }
}
