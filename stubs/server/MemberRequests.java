// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the member screens: sign-up before sign-in, a distributor's member list and outstanding.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MSUP (MemberSignup: FIRM, FNAME, LNAME, CITY, MOBILE, EMAIL, REFMOBILE, STID, PC) adds a new
 * retailer, refusing a number already registered; GML (GetMemberList) lists the members whose
 * parent is the member asking; MO (GetMemberOutstanding: MCODE one member or all, WT the wallet)
 * lists what each of them owes: REFILL (funds moved to it), RECEIVED (paid back), DEBIT (taken
 * back) and OUTSTANDING, with TOTALOS.
 */
final class MemberRequests {

    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";

    private MemberRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("MSUP", MemberRequests::signup);
        server.on("GML", MemberRequests::memberList);
        server.on("MO", MemberRequests::outstanding);
    }

    static Reply signup(ServiceStandIn.Call call) {
        String mobile = call.get("MOBILE");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Reply.fail("Invalid mobile number.");
        }
        if (call.data.member(mobile) != null) {
            return Reply.fail("This mobile number is already registered.");
        }
        if (call.get("FNAME").isEmpty() || call.get("FIRM").isEmpty()) {
            return Reply.fail("Name and firm name are required.");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String id = call.data.nextId();
        fields.put("mobile", mobile);
        fields.put("password", "new@" + mobile.substring(6));
        fields.put("smspin", mobile.substring(6));
        fields.put("level", call.data.setting("rtlevel", "5"));
        fields.put("balance", "0.00");
        fields.put("code", "RT" + id);
        fields.put("id", id);
        fields.put("fname", call.get("FNAME"));
        fields.put("lname", call.get("LNAME"));
        fields.put("firm", call.get("FIRM"));
        fields.put("city", call.get("CITY"));
        fields.put("email", call.get("EMAIL"));
        fields.put("stateid", call.get("STID"));
        fields.put("pincode", call.get("PC"));
        fields.put("kyc", "0");
        fields.put("status", "pending");
        Member parent = call.data.member(call.get("REFMOBILE"));
        if (parent != null) {
            fields.put("parent", parent.mobile);
        }
        synchronized (call.data) {
            call.data.members.put(mobile, new Member(fields));
        }
        return Reply.ok("Thank you for registering. Your member code is RT" + id
                + "; the sign-in details will reach you by SMS once the account is approved.");
    }

    static Reply memberList(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member c : children(call.data, m)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MEMBERID", c.get("id"));
            row.put("MEMBERCODE", c.get("code"));
            row.put("MEMBERNAME", c.name());
            row.put("FIRMNAME", c.get("firm"));
            row.put("MOBILENO", c.mobile);
            row.put("COMMISSION", c.get("comm").isEmpty() ? "0" : c.get("comm"));
            row.put("BALANCE", c.balance());
            row.put("DMRBAL", c.get("dmrbalance").isEmpty() ? "0.00" : c.get("dmrbalance"));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No members found.") : Reply.ok(rows);
    }

    static Reply outstanding(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Member c : children(call.data, m)) {
            if (!call.get("MCODE").isEmpty() && !call.get("MCODE").equalsIgnoreCase(c.get("code"))) {
                continue;
            }
            BigDecimal refill = BigDecimal.ZERO;
            for (Map<String, String> t : call.data.records("txn")) {
                if (c.mobile.equals(t.get("mobile"))) {
                    BigDecimal moved = LedgerRequests.money(t.get("closing")).subtract(LedgerRequests.money(t.get("opening")));
                    if (moved.signum() > 0 && !"Refunded".equalsIgnoreCase(t.get("status"))) {
                        refill = refill.add(moved);
                    }
                }
            }
            BigDecimal received = LedgerRequests.money(c.get("received"));
            BigDecimal debit = LedgerRequests.money(c.get("debit"));
            BigDecimal owed = LedgerRequests.money(c.get("outstanding")).add(refill).subtract(received).subtract(debit);
            total = total.add(owed);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MEMBERID", c.get("id"));
            row.put("MEMBERCODE", c.get("code"));
            row.put("FIRMNAME", c.get("firm"));
            row.put("REFILL", refill.setScale(2).toPlainString());
            row.put("RECEIVED", received.setScale(2).toPlainString());
            row.put("DEBIT", debit.setScale(2).toPlainString());
            row.put("OUTSTANDING", owed.setScale(2).toPlainString());
            row.put("BAL", c.balance());
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No outstanding found.") : Reply.ok(rows).put("TOTALOS", total.setScale(2).toPlainString());
    }

    static List<Member> children(ServiceData data, Member parent) {
        List<Member> children = new ArrayList<>();
        synchronized (data) {
            for (Member c : data.members.values()) {
                if (parent.mobile.equals(c.get("parent"))) {
                    children.add(c);
                }
            }
        }
        return children;
    }
}
