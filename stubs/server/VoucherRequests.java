// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the voucher screens (a payment received from a member of the downline, its report).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MemberVoucherEntry (the app's request builder sends P1 member code, P2 reference number, P3
 * amount, P4 voucher date d/M/yyyy, P5 remarks, P6 wallet type), VREP (GetVoucherReport:
 * MEMBERCODE, FDT, TDT, WT) and DeleteVoucherEntry (VOUCHERNO, REMARKS). A voucher records what
 * a member of the signed-in member's downline paid: it is kept as a "voucher" record, goes to
 * the shared "txn" ledger, and adds to that member's "received" (which lowers its outstanding).
 */
final class VoucherRequests {

    static final String SERVICE = "Voucher";

    private VoucherRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("MemberVoucherEntry", VoucherRequests::entry);
        server.on("VREP", VoucherRequests::report);
        server.on("DeleteVoucherEntry", VoucherRequests::delete);
    }

    static Reply entry(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Member child = call.data.member(call.get("P1"));
        if (child == null || !m.mobile.equals(child.get("parent"))) {
            return Reply.fail("Member " + call.get("P1") + " is not in your downline.");
        }
        BigDecimal amount = MoneyTransferRequests.amount(call.get("P3"));
        if (amount.signum() <= 0) {
            return Reply.fail("Invalid amount.");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(call.get("P4"), MoneyTransferRequests.INPUT_DAY);
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid voucher date.");
        }
        Map<String, String> t = MoneyTransferRequests.ledger(call.data, m, SERVICE, child.get("code"), child.get("firm"), amount, "Success", m.balance());
        t.put("member", child.get("code"));
        t.put("refno", call.get("P2"));
        t.put("remark", call.get("P5"));
        t.put("wallet", call.get("P6"));
        Map<String, String> v = new LinkedHashMap<>();
        v.put("id", t.get("id"));
        v.put("mobile", m.mobile);
        v.put("member", child.get("code"));
        v.put("firm", child.get("firm"));
        v.put("date", day.format(ComplaintRequests.DAY));
        v.put("refno", call.get("P2"));
        v.put("amount", amount.toPlainString());
        v.put("remarks", call.get("P5"));
        call.data.records("voucher").add(v);
        received(child, amount);
        return Reply.ok("Voucher " + v.get("id") + " of Rs. " + amount.toPlainString() + " saved for " + child.get("firm") + ".");
    }

    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.get("FDT"), MoneyTransferRequests.INPUT_DAY);
            to = LocalDate.parse(call.get("TDT"), MoneyTransferRequests.INPUT_DAY);
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid date range.");
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> v : call.data.records("voucher")) {
            LocalDate day = LocalDate.parse(v.get("date"), ComplaintRequests.DAY);
            if (!m.mobile.equals(v.get("mobile")) || day.isBefore(from) || day.isAfter(to)
                    || (!call.get("MEMBERCODE").isEmpty() && !call.get("MEMBERCODE").equalsIgnoreCase(v.get("member")))) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("VOUCHERNO", v.get("id"));
            row.put("MEMBERCODE", v.get("member"));
            row.put("FIRMNAME", v.get("firm"));
            row.put("VOUCHERDATE", v.get("date"));
            row.put("REFNO", v.get("refno"));
            row.put("AMOUNT", v.get("amount"));
            row.put("REMARKS", v.get("remarks"));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No voucher found.") : Reply.ok(rows);
    }

    /** Removes a voucher of the member's and takes its amount back off what the member received. */
    static Reply delete(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        for (Map<String, String> v : call.data.records("voucher")) {
            if (v.get("id").equals(call.get("VOUCHERNO")) && m.mobile.equals(v.get("mobile"))) {
                call.data.records("voucher").remove(v);
                Member child = call.data.member(v.get("member"));
                if (child != null) {
                    received(child, new BigDecimal(v.get("amount")).negate());
                }
                return Reply.ok("Voucher " + v.get("id") + " deleted.");
            }
        }
        return Reply.fail("Voucher not found.");
    }

    private static void received(Member child, BigDecimal amount) {
        synchronized (child) {
            String before = child.get("received");
            BigDecimal total = (before.isEmpty() ? BigDecimal.ZERO : new BigDecimal(before)).add(amount);
            child.fields.put("received", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
    }
}
