// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of fund (topup) requests and of moving funds between a member and its downline.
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
 * Moving funds: GML (GetMemberList, the members whose parent is the caller), MO
 * (GetMemberOutstanding, what each of them got, paid back and owes; MCODE picks one), TOPUPTRF
 * (TopupTransfer: the caller's balance to a member of its downline) and MDEBIT (MemberDebit: back
 * from one). Each move changes both balances and adds a record for each member to the "txn"
 * ledger (service "Fund Transfer" / "Fund Received", "Member Debit" / "Debited By Parent", with
 * "member" the other one's code).
 */
final class FundRequests {

    static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private FundRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("GML", FundRequests::memberList);
        server.on("MO", FundRequests::outstanding);
        server.on("TOPUPTRF", call -> move(call, false));
        server.on("MDEBIT", call -> move(call, true));
    }

    /** The members whose parent is m. */
    static List<Member> children(ServiceData data, Member m) {
        List<Member> children = new ArrayList<>();
        synchronized (data) {
            for (Member c : data.members.values()) {
                if (c.get("parent").equals(m.mobile) || c.get("parent").equalsIgnoreCase(m.get("code"))) {
                    children.add(c);
                }
            }
        }
        return children;
    }

    static Reply memberList(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Member c : children(call.data, m)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("MEMBERID", c.get("id"));
            item.put("MEMBERCODE", c.get("code"));
            item.put("MEMBERNAME", c.name());
            item.put("FIRMNAME", c.get("firm"));
            item.put("MOBILENO", c.mobile);
            item.put("COMMISSION", c.get("comm").isEmpty() ? "0" : c.get("comm"));
            item.put("BALANCE", c.balance());
            item.put("DMRBAL", "0.00");
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No members found.") : Reply.ok(items);
    }

    static Reply outstanding(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String code = call.get("MCODE");
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Member c : children(call.data, m)) {
            if (!code.isEmpty() && !code.equalsIgnoreCase(c.get("code")) && !code.equals(c.mobile)) {
                continue;
            }
            BigDecimal refill = sum(call.data, m, c, "Fund Transfer");
            BigDecimal debit = sum(call.data, m, c, "Member Debit");
            BigDecimal owed = refill.subtract(debit);
            total = total.add(owed);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("MEMBERID", c.get("id"));
            item.put("MEMBERCODE", c.get("code"));
            item.put("FIRMNAME", c.get("firm"));
            item.put("REFILL", refill);
            item.put("RECEIVED", "0.00");
            item.put("DEBIT", debit);
            item.put("OUTSTANDING", owed);
            item.put("BAL", c.balance());
            items.add(item);
        }
        if (items.isEmpty()) {
            return Reply.fail(code.isEmpty() ? "No members found." : "Member " + code + " is not in your downline.");
        }
        return Reply.ok(items).put("TOTALOS", total);
    }

    /** The amounts of m's successful moves of this service to member c. */
    private static BigDecimal sum(ServiceData data, Member m, Member c, String service) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        synchronized (data) {
            for (Map<String, String> t : data.records("txn")) {
                if (t.get("mobile").equals(m.mobile) && service.equals(t.get("service")) && c.get("code").equals(t.get("member"))
                        && "Success".equals(t.get("status"))) {
                    sum = sum.add(new BigDecimal(t.get("amount")));
                }
            }
        }
        return sum;
    }

    /** TOPUPTRF (to the member) or, when debit, MDEBIT (from it): MEMBERCODE, AMT. */
    static Reply move(ServiceStandIn.Call call, boolean debit) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String code = call.get("MEMBERCODE");
        Member c = null;
        for (Member child : children(call.data, m)) {
            if (code.equalsIgnoreCase(child.get("code")) || code.equals(child.mobile)) {
                c = child;
            }
        }
        if (c == null) {
            return Reply.fail("Member " + code + " is not in your downline.");
        }
        BigDecimal amount = amount(call.get("AMT"));
        if (amount == null) {
            return Reply.fail("Invalid amount.");
        }
        Member from = debit ? c : m;
        Member to = debit ? m : c;
        BigDecimal fromOpening;
        BigDecimal toOpening;
        synchronized (FundRequests.class) {
            fromOpening = from.balance();
            if (!from.addBalance(amount.negate())) {
                return Reply.fail(debit ? "Insufficient balance of member " + c.get("code") + ". Its balance is Rs. " + fromOpening.toPlainString() + "."
                        : "Insufficient balance. Your balance is Rs. " + fromOpening.toPlainString() + ".");
            }
            toOpening = to.balance();
            to.addBalance(amount);
        }
        String id = call.data.nextId();
        String remarks = call.get("REMARKS");
        record(call.data, id, m, debit ? "Member Debit" : "Fund Transfer", c, amount, debit ? toOpening : fromOpening, remarks);
        record(call.data, id, c, debit ? "Debited By Parent" : "Fund Received", m, amount, debit ? fromOpening : toOpening, remarks);
        String message = debit
                ? "Rs. " + amount.toPlainString() + " debited from " + c.get("firm") + " (" + c.get("code") + "). Transaction id " + id + "."
                : "Rs. " + amount.toPlainString() + " transferred to " + c.get("firm") + " (" + c.get("code") + "). Transaction id " + id + ".";
        return Reply.ok(message).put("BALANCE", m.balance())
                .put("DISCOUNT", m.get("discount").isEmpty() ? "0.00" : m.get("discount"))
                .put("OS", m.get("outstanding").isEmpty() ? "0.00" : m.get("outstanding"));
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

    /** Adds who's side of a move to the "txn" ledger; its balance has already moved. */
    static Map<String, String> record(ServiceData data, String id, Member who, String service, Member other, BigDecimal amount,
            BigDecimal opening, String remarks) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("mobile", who.mobile);
        t.put("service", service);
        t.put("number", other.mobile);
        t.put("operator", other.get("firm"));
        t.put("amount", amount.toPlainString());
        t.put("status", "Success");
        t.put("date", LocalDateTime.now().format(STAMP));
        t.put("opening", opening.toPlainString());
        t.put("closing", who.balance().toPlainString());
        t.put("member", other.get("code"));
        t.put("remarks", remarks);
        data.records("txn").add(t);
        return t;
    }
}
