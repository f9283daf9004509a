// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the transaction report and transaction status screens, read from the shared "txn" ledger.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * TRNREP (GetTransactionReport: FDT, TDT as d/M/yyyy, SERSMSCODE an operator's SMS code or empty
 * for all, STATUS 0 all, 1 success, 2 pending, 3 failed, 4 refunded; a distributor's MEMBERCODE
 * asks for that member of its own) and TRNST (GetTransactionStatus: UID/PWD, TRNNO or CNO, the
 * customer number) list the member's "txn" records as report rows.
 */
final class ReportRequests {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");
    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";
    private static final String[] STATES = {"", "Success", "Pending", "Failed", "Refunded"};

    private ReportRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("TRNREP", ReportRequests::report);
        server.on("TRNST", ReportRequests::status);
    }

    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        LocalDate from = day(call.get("FDT"));
        LocalDate to = day(call.get("TDT"));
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
        Map<String, String> op = null;
        if (!call.get("SERSMSCODE").isEmpty() && !call.get("SERSMSCODE").equals("0")) {
            op = operator(call.data, call.get("SERSMSCODE"));
            if (op == null) {
                return Reply.fail("Invalid operator.");
            }
        }
        int state = call.get("STATUS").matches("[0-4]") ? Integer.parseInt(call.get("STATUS")) : 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            LocalDate on = stamp(t.get("date"));
            if (whose.mobile.equals(t.get("mobile")) && on != null && !on.isBefore(from) && !on.isAfter(to)
                    && (op == null || op.get("name").equals(t.get("operator")))
                    && (state == 0 || status(t).equalsIgnoreCase(STATES[state]))) {
                rows.add(row(call.data, t));
            }
        }
        return rows.isEmpty() ? Reply.fail("No transactions found for the chosen dates.") : Reply.ok(rows);
    }

    static Reply status(ServiceStandIn.Call call) {
        Member m = call.data.member(call.get("UID"));
        if (m == null || !m.smsPin.equals(call.get("PWD"))) {
            return Reply.fail(NO_MEMBER);
        }
        String id = call.get("TRNNO");
        String number = call.get("CNO");
        if (id.isEmpty() == number.isEmpty()) {
            return Reply.fail("Enter either the transaction id or the customer number.");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (m.mobile.equals(t.get("mobile")) && (id.isEmpty() ? number.equals(t.get("number")) : id.equals(t.get("id")))) {
                rows.add(row(call.data, t));
            }
        }
        return rows.isEmpty() ? Reply.fail("No transaction found.") : Reply.ok(rows);
    }

    /** One report row of a txn record, with the columns the report and status readers take. */
    static Map<String, Object> row(ServiceData data, Map<String, String> t) {
        Map<String, String> op = operatorNamed(data, t.get("operator"));
        String type = t.getOrDefault("sertype", op == null ? "" : op.get("type"));
        String oprId = t.getOrDefault("oprid", op == null ? "" : op.getOrDefault("oprid", op.get("id")));
        Member member = data.member(t.get("mobile"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TRNNO", t.get("id"));
        row.put("TRNDATE", t.get("date"));
        row.put("CUSTOMERMOBILE", t.getOrDefault("number", ""));
        row.put("AMOUNT", t.get("amount"));
        row.put("STATUSTEXT", status(t));
        row.put("SERVICEID", t.getOrDefault("serid", op == null ? "" : op.get("id")));
        row.put("SERVICETYPE", type);
        row.put("OPRID", t.getOrDefault("ref", t.get("id")));
        row.put("STATUSMSG", t.getOrDefault("message", t.getOrDefault("service", "") + " " + status(t)));
        row.put("OPRI", oprId);
        row.put("RTDP", t.getOrDefault("discount", "0.00"));
        row.put("RTDR", t.getOrDefault("commission", "0"));
        row.put("SERVICENAME", t.getOrDefault("operator", t.getOrDefault("service", "")));
        if (member != null) {
            row.put("FIRMNAME", member.get("firm"));
            row.put("MEMBERCODE", member.get("code"));
        }
        return row;
    }

    static String status(Map<String, String> t) {
        String s = t.getOrDefault("status", "");
        return s.equalsIgnoreCase("Failure") ? "Failed" : s;
    }

    static Map<String, String> operator(ServiceData data, String smsCode) {
        for (Map<String, String> o : data.records("operator")) {
            if (smsCode.equalsIgnoreCase(o.get("smscode"))) {
                return o;
            }
        }
        return null;
    }

    static Map<String, String> operatorNamed(ServiceData data, String name) {
        for (Map<String, String> o : data.records("operator")) {
            if (o.get("name").equals(name)) {
                return o;
            }
        }
        return null;
    }

    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static LocalDate stamp(String text) {
        try {
            return text == null ? null : LocalDateTime.parse(text, STAMP).toLocalDate();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
