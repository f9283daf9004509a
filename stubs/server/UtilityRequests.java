// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the utility
// bills of the payment services' pages (AppService.asmx): service types and services, the bill
// form's fields, fetching (verifying) a bill, paying it, and the report of bill payments.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * NPWAGSTL (service types; OU 1: those of the other utilities), NPWAGSL (services), NPWAGSLO (a
 * service's logo), NPWAUGFL (a service's bill form fields), NPWAUGML (a master field's choices),
 * NPWAUBBV (fetch the bill the form names), NPWAUBP (pay it) and NPWAUBTR (the bill payments
 * report). Data kinds: npsertype, npservice, npfield, npmaster, npbill. A payment moves the
 * member's balance and is a "txn" record of kind "utility".
 */
final class UtilityRequests {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final String NO_SESSION = "Session expired. Please open the services again.";

    private UtilityRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("NPWAGSTL", UtilityRequests::serviceTypes);
        server.on("NPWAGSL", UtilityRequests::services);
        server.on("NPWAGSLO", call -> Reply.fail("No logo"));
        server.on("NPWAUGFL", UtilityRequests::fields);
        server.on("NPWAUGML", call -> masterList(call, NO_SESSION, "npmaster", "label", "value"));
        server.on("NPWAUBBV", UtilityRequests::verify);
        server.on("NPWAUBP", UtilityRequests::pay);
        server.on("NPWAUBTR", UtilityRequests::report);
    }

    /** True for a record of the other utilities (field other=1) when OU is 1, else for the rest. */
    private static boolean sameSide(ServiceStandIn.Call call, Map<String, String> record) {
        return call.get("OU").equals("1") == record.getOrDefault("other", "0").equals("1");
    }

    static Reply serviceTypes(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_SESSION);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> t : call.data.records("npsertype")) {
            if (sameSide(call, t)) {
                items.add(Map.of("SERTYPEID", t.get("id"), "SERTYPENAME", t.get("name")));
            }
        }
        return items.isEmpty() ? Reply.fail("No service types") : Reply.ok(items);
    }

    static Reply services(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_SESSION);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> s : call.data.records("npservice")) {
            if (sameSide(call, s)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("SERID", s.get("id"));
                item.put("OPRID", s.getOrDefault("oprid", s.get("id")));
                item.put("SERMODE", s.getOrDefault("mode", "1"));
                item.put("SERNAME", s.get("name"));
                item.put("SERTYPE", s.get("type"));
                item.put("SERCODE", s.getOrDefault("code", ""));
                item.put("REM", s.getOrDefault("remarks", ""));
                item.put("UB", Integer.parseInt(s.getOrDefault("ub", "1")));
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No services") : Reply.ok(items);
    }

    private static Map<String, String> service(ServiceData data, String id) {
        for (Map<String, String> s : data.records("npservice")) {
            if (s.get("id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static List<Map<String, String>> fieldsOf(ServiceData data, String serviceId) {
        return fieldsOf(data, "npfield", serviceId);
    }

    /** The form fields (records of kind, their sid the service's id) of a service. */
    static List<Map<String, String>> fieldsOf(ServiceData data, String kind, String serviceId) {
        List<Map<String, String>> fields = new ArrayList<>();
        for (Map<String, String> f : data.records(kind)) {
            if (serviceId.equals(f.get("sid"))) {
                fields.add(f);
            }
        }
        return fields;
    }

    /** The form of a service; ISVBE 1: the bill is fetched (verified) before it may be paid. */
    static Reply fields(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_SESSION);
        }
        Map<String, String> s = service(call.data, call.get("SID"));
        return fieldsReply(s, fieldsOf(call.data, call.get("SID")), "mnd", "1");
    }

    /**
     * The form of service s (null: none) with its fields; mandatory names the fields' ISMND flag,
     * fetchFirst the ISVBE of a service that sets none.
     */
    static Reply fieldsReply(Map<String, String> s, List<Map<String, String>> fields, String mandatory, String fetchFirst) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> f : fields) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("FLDID", f.get("id"));
            item.put("FLDNAME", f.get("name"));
            item.put("FLDTYPE", f.getOrDefault("type", "Text"));
            item.put("MAXLEN", Integer.parseInt(f.getOrDefault("max", "20")));
            item.put("ISPF", Integer.parseInt(f.getOrDefault("ispf", "0")));
            item.put("ISAF", Integer.parseInt(f.getOrDefault("isaf", "0")));
            item.put("ISMND", Integer.parseInt(f.getOrDefault(mandatory, "1")));
            items.add(item);
        }
        if (s == null || items.isEmpty()) {
            return Reply.fail("Service not available");
        }
        return Reply.ok(items).put("ISVBE", Integer.parseInt(s.getOrDefault("isvbe", fetchFirst)));
    }

    /** The choices of the master field FID: the records of kind, their fid FID, shown label, sent value. */
    static Reply masterList(ServiceStandIn.Call call, String noMember, String kind, String label, String value) {
        if (call.member() == null) {
            return Reply.fail(noMember);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> o : call.data.records(kind)) {
            if (call.get("FID").equals(o.get("fid"))) {
                items.add(Map.of("DF", o.get(label), "VF", o.get(value)));
            }
        }
        return items.isEmpty() ? Reply.fail("No choices") : Reply.ok(items);
    }

    /** The DATA of the form, "id|value$id|value", as field id to value. */
    static Map<String, String> formData(String data) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : data.split("\\$")) {
            int bar = pair.indexOf('|');
            if (bar > 0) {
                values.put(pair.substring(0, bar), pair.substring(bar + 1).trim());
            }
        }
        return values;
    }

    /** The consumer number of the form: the value of the service's first field that is not the amount. */
    private static String consumer(ServiceData data, String serviceId, Map<String, String> values) {
        for (Map<String, String> f : fieldsOf(data, serviceId)) {
            if (!f.getOrDefault("isaf", "0").equals("1")) {
                return values.getOrDefault(f.get("id"), "");
            }
        }
        return "";
    }

    private static Map<String, String> bill(ServiceData data, String serviceId, String number) {
        return bill(data, "npbill", serviceId, number, false);
    }

    /** The first bill (record of kind) of the service to the consumer number; with unpaid, the first not paid yet. */
    static Map<String, String> bill(ServiceData data, String kind, String serviceId, String number, boolean unpaid) {
        for (Map<String, String> b : data.records(kind)) {
            if (serviceId.equals(b.get("sid")) && number.equals(b.get("number")) && !(unpaid && "1".equals(b.get("paid")))) {
                return b;
            }
        }
        return null;
    }

    /** Fetches the unpaid bill of the consumer number the form gives. */
    static Reply verify(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_SESSION);
        }
        Map<String, String> s = service(call.data, call.get("SID"));
        if (s == null) {
            return Reply.fail("Service not available");
        }
        String number = consumer(call.data, s.get("id"), formData(call.get("DATA")));
        Map<String, String> b = bill(call.data, s.get("id"), number);
        if (b == null) {
            return Reply.fail("Invalid consumer number. No bill found for " + number);
        }
        if (b.getOrDefault("paid", "0").equals("1")) {
            return Reply.fail("No bill due for " + number + ". The last bill is paid.");
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("Biller-Name", s.get("name"));
        bill.put("Customer-Name", b.get("name"));
        bill.put("Bill-Date", b.getOrDefault("date", ""));
        bill.put("Bill-Period", b.getOrDefault("period", ""));
        bill.put("Bill-Number", b.getOrDefault("billno", ""));
        bill.put("DueDate", b.getOrDefault("due", ""));
        bill.put("BAMT", b.get("amount"));
        Map<String, Object> stmsg = new LinkedHashMap<>();
        stmsg.put("BILLRESP", bill);
        stmsg.put("REQID", call.data.nextId());
        return Reply.ok(stmsg);
    }

    /** Pays the amount of the form to the consumer number; refuses a bad amount or a low balance. */
    static Reply pay(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_SESSION);
        }
        Map<String, String> s = service(call.data, call.get("SID"));
        if (s == null) {
            return Reply.fail("Service not available");
        }
        Map<String, String> values = formData(call.get("DATA"));
        String number = consumer(call.data, s.get("id"), values);
        String amountText = "";
        for (Map<String, String> f : fieldsOf(call.data, s.get("id"))) {
            if (f.getOrDefault("isaf", "0").equals("1")) {
                amountText = values.getOrDefault(f.get("id"), "");
            }
        }
        BigDecimal amount = amount(amountText);
        if (amount == null) {
            return Reply.fail("Enter a valid amount");
        }
        Map<String, String> b = bill(call.data, s.get("id"), number);
        if (s.getOrDefault("isvbe", "1").equals("1") && b == null) {
            return Reply.fail("Invalid consumer number. No bill found for " + number);
        }
        Map<String, String> txn = record(call.data, m, "utility", s, number, amount);
        txn.put("other", s.getOrDefault("other", "0"));
        return payBill(m, txn, amount, "Failure", b);
    }

    /** The text as an amount above zero; null when it is not one. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Takes the amount of payment txn from m's balance; a low balance sets the txn's status to failed and is refused (else null). */
    static Reply debit(Member m, Map<String, String> txn, BigDecimal amount, String failed) {
        if (!m.addBalance(amount.negate())) {
            txn.put("status", failed);
            txn.put("closing", m.balance().toPlainString());
            return Reply.fail("Insufficient balance. Your balance is " + m.balance().toPlainString());
        }
        txn.put("closing", m.balance().toPlainString());
        return null;
    }

    /** Debits the bill payment txn (see debit); once paid, bill b (null: none) is marked paid. */
    static Reply payBill(Member m, Map<String, String> txn, BigDecimal amount, String failed, Map<String, String> b) {
        Reply refused = debit(m, txn, amount, failed);
        if (refused != null) {
            return refused;
        }
        if (b != null) {
            b.put("paid", "1");
        }
        return Reply.ok("Bill of Rs. " + amount.toPlainString() + " paid for " + txn.get("number") + ". Transaction No. " + txn.get("id"));
    }

    /** A "txn" record of a payment to service s, status Success (the caller sets Failure). */
    static Map<String, String> record(ServiceData data, Member m, String kind, Map<String, String> s, String number, BigDecimal amount) {
        Map<String, String> txn = new LinkedHashMap<>();
        txn.put("id", data.nextId());
        txn.put("mobile", m.mobile);
        txn.put("service", s.get("name"));
        txn.put("number", number);
        txn.put("operator", s.get("id"));
        txn.put("amount", amount.toPlainString());
        txn.put("status", "Success");
        txn.put("date", LocalDateTime.now().format(STAMP));
        txn.put("opening", m.balance().toPlainString());
        txn.put("kind", kind);
        txn.put("type", s.getOrDefault("type", ""));
        data.records("txn").add(txn);
        return txn;
    }

    /** Parses a report date (dd/MM/yyyy, dd-MM-yyyy, dd-MMM-yyyy or yyyy-MM-dd); null when it is none of them. */
    static LocalDate day(String text) {
        for (String pattern : new String[]{"dd/MM/yyyy", "dd-MM-yyyy", "dd-MMM-yyyy", "yyyy-MM-dd", "d/M/yyyy", "d-M-yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (RuntimeException e) {
                // try the next form
            }
        }
        return null;
    }

    /** True when the record's date lies in FDT..TDT (a bound that is not a date does not limit). */
    static boolean inRange(ServiceStandIn.Call call, Map<String, String> txn) {
        LocalDate date = LocalDate.parse(txn.get("date").substring(0, 10), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        LocalDate from = day(call.get("FDT"));
        LocalDate to = day(call.get("TDT"));
        return (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to));
    }

    /** True when the status code ST (np_statusID: 0 all, 1 success, 2 pending, 3 failed, 4 refunded) matches the record's status. */
    static boolean statusMatches(String st, Map<String, String> txn) {
        String status = txn.get("status");
        switch (st.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "success":
                return status.equals("Success");
            case "2":
            case "pending":
                return status.equals("Pending");
            case "3":
            case "failure":
            case "failed":
                return status.equals("Failure") || status.equals("Failed");
            case "4":
            case "refunded":
                return status.equals("Refunded");
            default:
                return true;
        }
    }

    /** The member's bill payments in the date range, of the status ST and the service SERCODE (0: all). */
    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_SESSION);
        }
        String sercode = call.get("SERCODE");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (!"utility".equals(t.get("kind")) || !m.mobile.equals(t.get("mobile")) || !sameSide(call, t)
                    || !inRange(call, t) || !statusMatches(call.get("ST"), t)
                    || !(sercode.isEmpty() || sercode.equals("0") || sercode.equals("null") || sercode.equals(t.get("operator")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNNO", t.get("id"));
            row.put("TRNDATE", t.get("date"));
            row.put("SERID", t.get("operator"));
            row.put("PROID", t.get("operator"));
            row.put("SERNAME", t.get("service"));
            row.put("SERTYPE", t.get("type"));
            row.put("CUSTNO", t.get("number"));
            row.put("AMT", t.get("amount"));
            row.put("OPRID", t.get("id"));
            row.put("STTDSC", t.get("status"));
            row.put("STTMSG", t.get("status").equals("Success") ? "Bill paid" : "Insufficient balance");
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No transactions found") : Reply.ok(rows);
    }
}
