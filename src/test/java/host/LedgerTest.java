/*
 * Starts a fresh Host per test, signs in as a retailer or a distributor, and writes a same-day
 * recharge straight into the server's "txn" records. It then walks the Reports menu through
 * Host.perform, whose returned screen text the assertions search. Each test stops its Host in a
 * finally block, so a failed assertion still shuts it down.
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

/** A retailer's own ledger of today and its discount matrix; a distributor's member ledger. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {

    /**
     * Builds one transaction record keyed by field name and is also used by MemberTest. The
     * balances agree with the amount: 2649.00 opening minus 149.00 is 2500.00 closing.
     */
    static void addTodaysRecharge(Host host, String mobile) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("id", "880002");
        t.put("mobile", mobile);
        t.put("service", "Prepaid");
        t.put("number", "9822003344");
        t.put("operator", "Airtel");
        t.put("amount", "149.00");
        t.put("status", "Success");
        // The record is stamped with the current time, so it falls on today, the day the ledger
        // reports. A fixed date would drift out of that range.
        t.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
        t.put("opening", "2649.00");
        t.put("closing", "2500.00");
        t.put("discount", "3.73");
        // Adding the record to the server's data directly avoids driving a recharge through the
        // app's screens.
        host.server().data.records("txn").add(t);
    }

    @Test
    public void showsLedgerAndDiscounts() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9876543210", "ret@123");
            addTodaysRecharge(host, "9876543210");
            host.perform("pick gridView Reports");
            host.perform("pick lstView \"My Ledger\"");
            String ledger = host.perform("click btnSearch");
            assertTrue(ledger, ledger.contains("== MyLedgerReport") && ledger.contains("Prepaid 9822003344 Airtel") && ledger.contains("149.00"));
            // Two backs leave the result and then the ledger's input screen, so the next pick is
            // made in the reports list again.
            host.perform("back");
            host.perform("back");
            String matrix = host.perform("pick lstView \"Discount Matrix\"");
            assertTrue(matrix, matrix.contains("== DiscountMatrix") && matrix.contains("Airtel") && matrix.contains("2.50"));
        } finally {
            host.stop();
        }
    }
    @Test
    public void showsADistributorsDiscountLedger() throws Exception {
        Host host = new Host(null);
        try {
            host.start();
            Host.signIn(host, "9800000001", "dist@1");
            addTodaysRecharge(host, "9800000001");
            host.perform("pick gridView Reports");
            // The distributor first gets an input screen, and its search button has a different id
            // from the retailer's.
            assertTrue(host.perform("pick lstView \"Member Discount Ledger\"").contains("== MemberDiscLedgerReportInput"));
            String ledger = host.perform("click btnSearchdt");
            // The trailing space after the screen name keeps it from matching the input screen's
            // "MemberDiscLedgerReportInput". The id in parentheses and the 3.73 discount come from
            // the seeded record.
            assertTrue(ledger, ledger.contains("== MemberDiscLedgerReport ") && ledger.contains("Prepaid 9822003344 Airtel (880002)") && ledger.contains("3.73"));
            host.perform("back");
            host.perform("back");
            String matrix = host.perform("pick lstView \"Discount Matrix\"");
            // Rates are checked in their displayed form, quoted with a percent sign, and the dump
            // must carry no "[host]" line.
            assertTrue(matrix, matrix.contains("== DiscountMatrix") && matrix.contains("\"2.50 %\"") && !matrix.contains("[host]"));
            // Choosing another plan in the spinner reloads the matrix with that plan's rates. One
            // operator seen before must be absent from it.
            matrix = host.perform("pick discountSpinner \"Retailer Plus\"");
            assertTrue(matrix, matrix.contains("\"3.00 %\"") && !matrix.contains("Tata Play") && !matrix.contains("[host]"));
        } finally {
            host.stop();
        }
    }
}
