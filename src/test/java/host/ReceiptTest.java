/*
 * Puts a transaction straight into the server's txn list, opens the recharge report and prints
 * that row's receipt. The printed text comes from Printing's page adapter, which replaces tags
 * with spaces and collapses whitespace, so each value in the checked text is followed by a single
 * space.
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

/** A transaction's receipt, built as HTML and printed from a WebView, from the print icon of the recharge report. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @Test
    public void printsReceiptOfReportRow() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            Map<String, String> t = new LinkedHashMap<>();
            t.put("id", "880101");
            t.put("mobile", "9876543210");
            t.put("service", "Prepaid");
            t.put("number", "9822001122");
            t.put("operator", "Jio");
            t.put("amount", "239.00");
            t.put("status", "Success");
            // The date is the current time in dd/MM/yyyy HH:mm:ss form, so the row is recent when
            // the report opens.
            t.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
            t.put("opening", "2739.00");
            t.put("closing", "2500.00");
            // Added directly, the record needs no recharge flow; the report reads it like any
            // other.
            host.server().data.records("txn").add(t);
            host.perform("pick gridView Reports");
            host.perform("pick lstView \"Recharge Report\"");
            assertTrue(host.perform("click btnrpt").contains("== TransactionReport "));
            String printed = host.perform("click compplan");
            assertTrue(printed, printed.contains("[print] Document: ") && printed.contains("9822001122") && printed.contains("239.00"));
            // Checking only from the print line on keeps earlier screen text from satisfying the
            // assertions.
            String receipt = printed.substring(printed.indexOf("[print] Document: "));
            // The receipt's Service line shows the operator, Jio; the trailing spaces stop a value
            // from matching as the start of a longer one.
            assertTrue(receipt, receipt.contains("Txn No. : 880101 ") && receipt.contains("Service : Jio ") && receipt.contains("Cust ID/No : 9822001122 ")
                    && receipt.contains("Status : Success ") && receipt.contains("Amount : 239.00"));
        } finally {
            host.stop();
        }
    }
}
