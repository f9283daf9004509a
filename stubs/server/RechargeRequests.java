// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the recharge screens (mobile prepaid, postpaid bill, DTH recharge, refresh and activation).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MRCH (MobileRecharge), PPB (PostPaidBillPay), DRCH (DTHRecharge) and DA_TransactionRequest (a
 * new DTH connection) take the amount from the member's balance and go to the shared "txn" ledger;
 * MOPRCH / DOPRCH find the operator of a mobile number / DTH customer id, GPROD (the number's
 * offers), GCRL (circles) and GSPLAN (a circle's plans) list plans, GPBI fetches a postpaid bill,
 * GDID and GDREF tell about a DTH customer and refresh the box, DAGBCL / DAGOL list the activation
 * choices, LASTRECH lists the member's last recharges and GSLOGO answers the operator logo.
 * Data kinds: "series" (prefix, operator), "circle", "plan" (operator, circle, rs, desc), "roffer"
 * (operator, rs, desc), "bill" (number, operator ...), "dthcustomer" (id, operator ...),
 * "dthbox", "dthcategory", "dthlanguage", "dthoffer" (the activation choices).
 */
final class RechargeRequests {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";

    private RechargeRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("MRCH", call -> recharge(call, "Prepaid", "1", call.get("CMOBNO")));
        server.on("PPB", call -> recharge(call, "Postpaid", "3", call.get("CMOBNO")));
        server.on("DRCH", call -> recharge(call, "DTH", "2", call.get("CID")));
        server.on("MOPRCH", RechargeRequests::mobileOperator);
        server.on("DOPRCH", RechargeRequests::dthOperator);
        server.on("GPROD", RechargeRequests::offers);
        server.on("GCRL", RechargeRequests::circles);
        server.on("GSPLAN", RechargeRequests::plans);
        server.on("GPBI", RechargeRequests::bill);
        server.on("GDID", RechargeRequests::dthInfo);
        server.on("GDREF", RechargeRequests::dthRefresh);
        server.on("DAGBCL", RechargeRequests::activationLists);
        server.on("DAGOL", RechargeRequests::activationOffers);
        server.on("DA_TransactionRequest", RechargeRequests::activation);
        server.on("LASTRECH", RechargeRequests::lastRecharges);
        server.on("GSLOGO", call -> call.member() == null ? Reply.fail(NO_MEMBER) : Reply.fail("No logo for this service."));
    }

    /** The operator of this service type (1 prepaid, 2 DTH, 3 postpaid) with this SMS code or service id, or null. */
    static Map<String, String> operator(ServiceData data, String type, String code) {
        for (Map<String, String> o : data.records("operator")) {
            if (type.equals(o.get("type")) && (code.equalsIgnoreCase(o.get("smscode")) || code.equals(o.get("id")))) {
                return o;
            }
        }
        return null;
    }

    /**
     * A recharge or bill payment: refuses an unknown operator, a wrong number, a wrong amount and
     * a balance below the amount; else takes the amount and records the transaction.
     */
    static Reply recharge(ServiceStandIn.Call call, String service, String type, String number) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> op = operator(call.data, type, call.get("OPCODE"));
        if (op == null) {
            return Reply.fail("Invalid operator. Please select the operator again.");
        }
        boolean mobile = !type.equals("2");
        if (mobile ? !number.matches("[6-9][0-9]{9}") : !number.matches("[0-9]{6,14}")) {
            return Reply.fail(mobile ? "Invalid mobile number." : "Invalid customer id.");
        }
        BigDecimal amount = amount(call.get("AMT"));
        if (amount == null) {
            return Reply.fail("Invalid amount.");
        }
        BigDecimal opening = m.balance();
        if (!m.addBalance(amount.negate())) {
            return Reply.fail("Insufficient balance. Your balance is Rs. " + opening.toPlainString() + ".");
        }
        Map<String, String> t = ledger(call.data, m, service, number, op, amount, opening);
        return balances(Reply.ok((type.equals("3") ? "Bill payment" : service + " recharge") + " of Rs. " + t.get("amount") + " for " + number + " (" + op.get("name")
                + ") is successful. Transaction id " + t.get("id") + "."), m);
    }

    /** A positive amount with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 && amount.scale() <= 2 ? amount.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The balances after a payment, as the payment answer's reader wants them. */
    static Reply balances(Reply reply, Member m) {
        return reply.put("BALANCE", m.balance())
                .put("DISCOUNT", m.get("discount").isEmpty() ? "0.00" : m.get("discount"))
                .put("OS", m.get("outstanding").isEmpty() ? "0.00" : m.get("outstanding"));
    }

    /** Adds a successful transaction to the shared "txn" ledger; the balance has already moved. */
    static Map<String, String> ledger(ServiceData data, Member m, String service, String number, Map<String, String> op,
            BigDecimal amount, BigDecimal opening) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("id", data.nextId());
        t.put("mobile", m.mobile);
        t.put("service", service);
        t.put("number", number);
        t.put("operator", op.get("name"));
        t.put("amount", amount.toPlainString());
        t.put("status", "Success");
        t.put("date", LocalDateTime.now().format(STAMP));
        t.put("opening", opening.toPlainString());
        t.put("closing", m.balance().toPlainString());
        t.put("serid", op.get("id"));
        t.put("sertype", op.get("type"));
        t.put("oprid", op.getOrDefault("oprid", op.get("id")));
        data.records("txn").add(t);
        return t;
    }

    /** The operator of a mobile number, by its series; STMSG {OPER, CIRCLE}. */
    static Reply mobileOperator(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        String number = call.get("MOBNO");
        if (!number.matches("[6-9][0-9]{9}")) {
            return Reply.fail("Invalid mobile number.");
        }
        for (Map<String, String> s : call.data.records("series")) {
            if (number.startsWith(s.get("prefix"))) {
                Map<String, String> op = operator(call.data, "1", s.get("operator"));
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("OPER", op.get("name"));
                found.put("CIRCLE", s.getOrDefault("circle", ""));
                return Reply.ok(found);
            }
        }
        return Reply.fail("Operator not found for this number. Please select the operator.");
    }

    /** The DTH customer of this id, or null. */
    static Map<String, String> dthCustomer(ServiceData data, String id) {
        for (Map<String, String> c : data.records("dthcustomer")) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The operator of a DTH customer id; STMSG {OPER}. */
    static Reply dthOperator(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> c = dthCustomer(call.data, call.get("MOBNO"));
        if (c == null) {
            return Reply.fail("Operator not found for this customer id. Please select the operator.");
        }
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("OPER", operator(call.data, "2", c.get("operator")).get("name"));
        return Reply.ok(found);
    }

    /** The plans of a kind whose operator (and circle, when given) match; each {RS, DESC}. */
    static Reply planList(ServiceStandIn.Call call, String kind, String circle) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> p : call.data.records(kind)) {
            if (p.get("operator").equals(call.get("SERID")) && (circle == null || circle.equalsIgnoreCase(p.getOrDefault("circle", "")))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("RS", p.get("rs"));
                item.put("DESC", p.get("desc"));
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No plans found.") : Reply.ok(items);
    }

    /** The special offers for a number (GetPrepaidROffer_Dynamic). */
    static Reply offers(ServiceStandIn.Call call) {
        if (!call.get("MOBILE").matches("[6-9][0-9]{9}")) {
            return Reply.fail("Invalid mobile number.");
        }
        return planList(call, "roffer", null);
    }

    /** The plans of the picked circle (GetSimplePlan). */
    static Reply plans(ServiceStandIn.Call call) {
        return planList(call, "plan", call.get("CIRCLE"));
    }

    /** The circles of the plan lists (GetMplanCircleList); each {CIRNM}. */
    static Reply circles(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> c : call.data.records("circle")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("CIRNM", c.get("name"));
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No circles found.") : Reply.ok(items);
    }

    /** The open bill of a postpaid number (GetPostpaidBillInfo); STMSG {BILLNO, CNM, BILLDATE, DUEDATE, AMT}. */
    static Reply bill(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        for (Map<String, String> b : call.data.records("bill")) {
            if (b.get("number").equals(call.get("MOBILE")) && b.get("operator").equals(call.get("SERID"))) {
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("BILLNO", "Bill No : " + b.get("billno"));
                found.put("CNM", "Name : " + b.get("name"));
                found.put("BILLDATE", "Bill Date : " + b.get("billdate"));
                found.put("DUEDATE", "Due Date : " + b.get("duedate"));
                found.put("AMT", b.get("amt"));
                return Reply.ok(found);
            }
        }
        return Reply.fail("No bill found for this number with this operator.");
    }

    /** The DTH customer's details (GetDTHInfo_Dynamic); STMSG {AMT, F1..F6}. */
    static Reply dthInfo(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> c = dthCustomer(call.data, call.get("MOBILE"));
        if (c == null || !c.get("operator").equals(call.get("SERID"))) {
            return Reply.fail("No customer with this id for this operator.");
        }
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("AMT", c.get("amt"));
        found.put("F1", "Name : " + c.get("name"));
        found.put("F2", "Customer Id : " + c.get("id"));
        found.put("F3", "Plan : " + c.get("plan"));
        found.put("F4", "Monthly Amount : " + c.get("amt"));
        found.put("F5", "Balance : " + c.get("balance"));
        found.put("F6", "Next Recharge : " + c.get("due"));
        return Reply.ok(found);
    }

    /** Sends the refresh signal to the customer's box (GetDTHRefresh); STMSG {CSTNO, OPR, DESC}. */
    static Reply dthRefresh(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> c = dthCustomer(call.data, call.get("MOBILE"));
        if (c == null || !c.get("operator").equals(call.get("SERID"))) {
            return Reply.fail("No customer with this id for this operator.");
        }
        c.put("refreshed", LocalDateTime.now().format(STAMP));
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("CSTNO", c.get("id"));
        done.put("OPR", operator(call.data, "2", c.get("operator")).get("name"));
        done.put("DESC", "Refresh signal sent. Keep the box on for 10 minutes.");
        return Reply.ok(done);
    }

    /** Items of a data kind whose operator is the SID, as {idKey, nameKey}. */
    static List<Map<String, Object>> choices(ServiceStandIn.Call call, String kind, String idKey, String nameKey) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> r : call.data.records(kind)) {
            if (r.get("operator").equals(call.get("SID"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put(idKey, r.get("id"));
                item.put(nameKey, r.get("name"));
                items.add(item);
            }
        }
        return items;
    }

    /** The box types, categories and languages of a DTH operator (DA_GetBCLList); STMSG {BTL, CTL, LGL}. */
    static Reply activationLists(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> boxes = choices(call, "dthbox", "BTID", "BTNM");
        if (boxes.isEmpty()) {
            return Reply.fail("New connections are not offered for this operator.");
        }
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("BTL", boxes);
        lists.put("CTL", choices(call, "dthcategory", "CTID", "CTNM"));
        lists.put("LGL", choices(call, "dthlanguage", "LID", "LNM"));
        return Reply.ok(lists);
    }

    /**
     * The connection offers of a box type and category (DA_GetOfferList); each {OID, ONM, AMT, RTD}.
     * The activation screen sends the picked box type as SID, the language as BTID and the
     * category as CTID.
     */
    static Reply activationOffers(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> o : call.data.records("dthoffer")) {
            if (o.get("box").equals(call.get("SID")) && o.get("category").equals(call.get("CTID"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("OID", o.get("id"));
                item.put("ONM", o.get("name"));
                item.put("AMT", o.get("amt"));
                item.put("RTD", o.getOrDefault("rtd", ""));
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No offers for this box and category.") : Reply.ok(items);
    }

    /** Books a new DTH connection for the customer and takes the offer's amount. */
    static Reply activation(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        Map<String, String> op = operator(call.data, "2", call.get("OPID"));
        if (op == null) {
            return Reply.fail("Invalid operator.");
        }
        if (call.get("FNAME").isEmpty() || !call.get("CMOBNO").matches("[6-9][0-9]{9}") || !call.get("PIN").matches("[0-9]{6}")) {
            return Reply.fail("Please give the customer's name, a 10 digit mobile number and a 6 digit pin code.");
        }
        BigDecimal amount = amount(call.get("AMT"));
        if (amount == null) {
            return Reply.fail("Invalid amount.");
        }
        BigDecimal opening = m.balance();
        if (!m.addBalance(amount.negate())) {
            return Reply.fail("Insufficient balance. Your balance is Rs. " + opening.toPlainString() + ".");
        }
        Map<String, String> t = ledger(call.data, m, "DTH Activation", call.get("CMOBNO"), op, amount, opening);
        t.put("customer", (call.get("FNAME") + " " + call.get("LNAME")).trim());
        t.put("plan", call.get("PLANID") + " " + call.get("PACKNAME"));
        return balances(Reply.ok("New " + op.get("name") + " connection booked for " + t.get("customer") + ". Request id "
                + t.get("id") + "."), m);
    }

    /** The member's last recharges, newest first; each {TRNNO, TRNDATE, CUSTNO, AMT, STATUS, OPRID, OPRI, SERNAME, SERTYPE, SERID, RTDP, RTDR}. */
    static Reply lastRecharges(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, String>> txns = call.data.records("txn");
        for (int i = txns.size() - 1; i >= 0 && items.size() < 10; i--) {
            Map<String, String> t = txns.get(i);
            if (m.mobile.equals(t.get("mobile")) && t.containsKey("sertype")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("TRNNO", t.get("id"));
                item.put("TRNDATE", t.get("date"));
                item.put("CUSTNO", t.get("number"));
                item.put("AMT", t.get("amount"));
                item.put("STATUS", t.get("status"));
                item.put("OPRID", t.get("oprid"));
                item.put("OPRI", t.get("oprid"));
                item.put("RTDP", t.getOrDefault("discountpct", "0"));
                item.put("RTDR", t.getOrDefault("discount", "0.00"));
                item.put("SERNAME", t.get("operator"));
                item.put("SERTYPE", t.get("sertype"));
                item.put("SERID", t.get("serid"));
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No recharge found.") : Reply.ok(items);
    }
}
