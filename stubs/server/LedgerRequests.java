// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the ledgers and the discount (commission) screens, read from the shared "txn" ledger.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * LEDGER (GetMemberLedger: the member's own ledger, or with MEMBERCODE that of a member of its own;
 * FDT, TDT as d/M/yyyy) and DLEDGER (GetMemberDiscLedger: the discount earned on each transaction)
 * list rows TRNDATE, PARTICULARS, CRAMT, DRAMT, BALANCE from the member's "txn" records; GDM
 * (GetDiscountMatrix: PATID 0 the member's own pattern) lists the "discount" records of a pattern
 * as SN, DP, DT; GPL (GetPatternList, a distributor's choice of pattern) lists the "pattern"
 * records as PATTERNID, PATTERNNAME.
 */
final class LedgerRequests {

    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";

    private LedgerRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("LEDGER", call -> ledger(call, false));
        server.on("DLEDGER", call -> ledger(call, true));
        server.on("GDM", LedgerRequests::discountMatrix);
        server.on("GPL", LedgerRequests::patterns);
    }

    static Reply ledger(ServiceStandIn.Call call, boolean discount) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        LocalDate from = ReportRequests.day(call.get("FDT"));
        LocalDate to = ReportRequests.day(call.get("TDT"));
        if (from == null || to == null || to.isBefore(from)) {
            return Reply.fail("Invalid date range.");
        }
        Member whose = m;
        if (!call.get("MEMBERCODE").isEmpty()) {
            whose = call.data.member(call.get("MEMBERCODE"));
            if (whose == null || !m.mobile.equals(whose.get("parent"))) {
                return Reply.fail("Invalid member code.");
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal earned = BigDecimal.ZERO;
        for (Map<String, String> t : call.data.records("txn")) {
            LocalDate on = ReportRequests.stamp(t.get("date"));
            if (!whose.mobile.equals(t.get("mobile")) || on == null || on.isBefore(from) || on.isAfter(to)) {
                continue;
            }
            BigDecimal opening = money(t.get("opening"));
            BigDecimal closing = money(t.get("closing"));
            BigDecimal credit = closing.compareTo(opening) > 0 ? closing.subtract(opening) : BigDecimal.ZERO;
            BigDecimal debit = opening.compareTo(closing) > 0 ? opening.subtract(closing) : BigDecimal.ZERO;
            if (discount) {
                BigDecimal earn = money(t.getOrDefault("discount", "0"));
                if (earn.signum() == 0) {
                    continue;
                }
                earned = earned.add(earn);
                credit = earn;
                debit = BigDecimal.ZERO;
                closing = earned;
            } else if (credit.signum() == 0 && debit.signum() == 0) {
                continue; // a transaction that moved no money (refused, or pending and not taken)
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNDATE", t.get("date"));
            row.put("PARTICULARS", (t.getOrDefault("service", "") + " " + t.getOrDefault("number", "") + " "
                    + t.getOrDefault("operator", "")).trim() + " (" + t.get("id") + ")");
            row.put("CRAMT", credit.setScale(2).toPlainString());
            row.put("DRAMT", debit.setScale(2).toPlainString());
            row.put("BALANCE", closing.setScale(2).toPlainString());
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No ledger entries found for the chosen dates.") : Reply.ok(rows);
    }

    static Reply discountMatrix(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String pattern = call.get("PATID").isEmpty() || call.get("PATID").equals("0") ? m.get("pattern") : call.get("PATID");
        pattern = pattern.isEmpty() ? "1" : pattern; // members without a pattern of their own have the first
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> d : call.data.records("discount")) {
            if (d.get("pattern").equals(pattern)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("SN", d.get("service"));
                row.put("DP", d.get("dp"));
                row.put("DT", d.getOrDefault("dt", "%"));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? Reply.fail("No discount found for this pattern.") : Reply.ok(rows);
    }

    static Reply patterns(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> p : call.data.records("pattern")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PATTERNID", p.get("id"));
            row.put("PATTERNNAME", p.get("name"));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No patterns found.") : Reply.ok(rows);
    }

    static BigDecimal money(String text) {
        try {
            return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
