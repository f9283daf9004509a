// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the offline
// (utility) services of the home grid's "Offline Services" entry (OSerDynamicOpt, OSerDynamicDetail)
// and their report (OSerRptInput, OSerReport).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * UBGFL (UB_GetFieldList: a service's form fields; ISVBE 1 when its bill is fetched first), UBGML
 * (UB_GetMasterList: a master field's choices), UBVB (UB_VerifyBill: the bill the form names),
 * UB_BillPayment (pay it: P1 the service id, P2 the form data "fieldId|value$...") and OFFTRNREP
 * (GetOfflineReport: the member's payments from FDT to TDT, OPCODE an operator's SMS code or 0);
 * OfflineBillPay (OServicesInput: a request the service's staff carry out, PIN the chosen service's
 * SMS code, CNO/CNAME the consumer, CMOBNO the customer's mobile, AMT the amount; kept Pending).
 * The services are the "operator" records with ub=1; data kinds ubfield, ubmaster, ubbill. A
 * payment moves the member's balance and is a "txn" record of kind "offline".
 */
final class OfflineServiceRequests {

    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";

    private OfflineServiceRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("UBGFL", OfflineServiceRequests::fields);
        server.on("UBGML", call -> UtilityRequests.masterList(call, NO_MEMBER, "ubmaster", "df", "vf"));
        server.on("UBVB", OfflineServiceRequests::verify);
        server.on("UB_BillPayment", OfflineServiceRequests::pay);
        server.on("OFFTRNREP", OfflineServiceRequests::report);
        server.on("OfflineBillPay", OfflineServiceRequests::offlineRequest);
    }

    private static Map<String, String> service(ServiceData data, String id) {
        for (Map<String, String> o : data.records("operator")) {
            if ("1".equals(o.get("ub")) && o.get("id").equals(id.trim())) {
                return o;
            }
        }
        return null;
    }

    /** The value of the service's field flagged with flag (ispf: the consumer number, isaf: the amount). */
    private static String value(ServiceData data, String serviceId, Map<String, String> values, String flag) {
        for (Map<String, String> f : UtilityRequests.fieldsOf(data, "ubfield", serviceId)) {
            if ("1".equals(f.get(flag))) {
                return values.getOrDefault(f.get("id"), "");
            }
        }
        return "";
    }

    static Reply fields(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> s = service(call.data, call.get("SID"));
        List<Map<String, String>> fields = s == null ? List.of() : UtilityRequests.fieldsOf(call.data, "ubfield", s.get("id"));
        return UtilityRequests.fieldsReply(s, fields, "ismnd", "0");
    }

    static Reply verify(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> s = service(call.data, call.get("SID"));
        if (s == null) {
            return Reply.fail("Service not available");
        }
        String number = value(call.data, s.get("id"), UtilityRequests.formData(call.get("DATA")), "ispf");
        Map<String, String> b = UtilityRequests.bill(call.data, "ubbill", s.get("id"), number, true);
        if (b == null) {
            return Reply.fail("No bill found for consumer number " + number);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("Customer-Name", b.get("name"));
        detail.put("Bill-Number", b.get("billno"));
        detail.put("Due-Date", b.get("due"));
        detail.put("Due-Amount", b.get("amount"));
        return Reply.ok(detail).put("BAMT", b.get("amount"));
    }

    static Reply pay(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> s = service(call.data, call.get("P1"));
        if (s == null) {
            return Reply.fail("Service not available");
        }
        Map<String, String> values = UtilityRequests.formData(call.get("P2"));
        String number = value(call.data, s.get("id"), values, "ispf");
        BigDecimal amount = UtilityRequests.amount(value(call.data, s.get("id"), values, "isaf"));
        if (amount == null) {
            return Reply.fail("Enter a valid amount");
        }
        Map<String, String> b = UtilityRequests.bill(call.data, "ubbill", s.get("id"), number, true);
        if ("1".equals(s.get("isvbe")) && b == null) {
            return Reply.fail("No bill found for consumer number " + number);
        }
        Map<String, String> txn = UtilityRequests.record(call.data, m, "offline", s, number, amount);
        txn.put("operator", s.get("name"));
        txn.put("smscode", s.get("smscode"));
        return UtilityRequests.payBill(m, txn, amount, "Failed", b);
    }

    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String op = call.get("OPCODE");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (!"offline".equals(t.get("kind")) || !m.mobile.equals(t.get("mobile")) || !UtilityRequests.inRange(call, t)
                    || !(op.isEmpty() || op.equals("0") || op.equalsIgnoreCase(t.get("smscode")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNID", t.get("id"));
            row.put("TRNDATE", t.get("date"));
            row.put("CSTMOB", t.getOrDefault("cmobile", t.get("number")));
            row.put("AMT", t.get("amount"));
            row.put("STTEXT", t.get("status"));
            row.put("SERNAME", t.get("service"));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No transactions found") : Reply.ok(rows);
    }

    static Reply offlineRequest(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> s = ReportRequests.operator(call.data, call.get("PIN"));
        if (s == null) {
            return Reply.fail("Select a service");
        }
        BigDecimal amount = UtilityRequests.amount(call.get("AMT"));
        if (amount == null) {
            return Reply.fail("Enter a valid amount");
        }
        Map<String, String> txn = UtilityRequests.record(call.data, m, "offline", s, call.get("CNO"), amount);
        txn.put("operator", s.get("name"));
        txn.put("smscode", s.get("smscode"));
        txn.put("cname", call.get("CNAME"));
        txn.put("cmobile", call.get("CMOBNO"));
        Reply refused = UtilityRequests.debit(m, txn, amount, "Failed");
        if (refused != null) {
            return refused;
        }
        txn.put("status", "Pending");
        return Reply.ok("Request of Rs. " + amount.toPlainString() + " for " + call.get("CNO") + " accepted. Transaction No. " + txn.get("id"));
    }
}
