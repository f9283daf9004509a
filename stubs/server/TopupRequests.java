// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the fund
// (topup) requests a member sends to its parent, their approval, and the topup lists.
package server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GPM (GetPaymentMode), GBL (GetBankList: the service's accounts a member pays into), TopupRequest
 * (WT: the mode's id, AMT, BANKID, REFNO, PMODE: the wallet, REQTO, REMARKS and the slip FILENAME,
 * FILETYPE, FILEDATA; kept as
 * a "topup" record, Pending, for the parent), GTRL (GetTopupRequestList: the pending requests sent
 * to the caller), TopupRequestAction (TRID; ACTION 9, the approve button, moves the amount from the
 * caller to the requester as a Fund Transfer; 1, the reject button, refuses it), TPLIST (the
 * topups the caller gave) and TPRECV (the topups it received, with its refused requests).
 */
final class TopupRequests {

    private static final String[][] MODES = {{"1", "Cash Deposit"}, {"2", "Bank Transfer"}, {"3", "Cheque Deposit"}, {"4", "UPI"}};
    private static final String[][] BANKS = {{"1", "State Bank of India", "30012345678"}, {"2", "HDFC Bank", "50100012345678"}};

    private TopupRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("GPM", TopupRequests::paymentModes);
        server.on("GBL", TopupRequests::banks);
        server.on("TopupRequest", TopupRequests::request);
        server.on("GTRL", TopupRequests::requestList);
        server.on("TopupRequestAction", TopupRequests::action);
        server.on("TPLIST", call -> topups(call, false));
        server.on("TPRECV", call -> topups(call, true));
    }

    static Reply paymentModes(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(FundRequests.NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] mode : MODES) {
            items.add(Map.of("ID", mode[0], "NAME", mode[1]));
        }
        return Reply.ok(items);
    }

    static Reply banks(ServiceStandIn.Call call) {
        if (call.get("TYPE").equals("11") || call.get("TYPE").equals("12")) {
            return AepsRequests.selfBankList(call); // the AEPS settlement's accounts and the banks to add one of
        }
        if (call.member() == null) {
            return Reply.fail(FundRequests.NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        // the screen's bank spinner takes its first row as the placeholder
        items.add(Map.of("BANKID", "0", "BANKNAME", "Select", "ACNO", ""));
        for (String[] bank : BANKS) {
            items.add(Map.of("BANKID", bank[0], "BANKNAME", bank[1], "ACNO", bank[2]));
        }
        return Reply.ok(items);
    }

    static Reply request(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(FundRequests.NO_MEMBER);
        }
        BigDecimal amount = FundRequests.amount(call.get("AMT"));
        if (amount == null) {
            return Reply.fail("Invalid amount.");
        }
        // the screen sends the picked mode's id as WT (its walletTypeCode) and the wallet as PMODE
        String mode = name(MODES, call.get("WT"), 1);
        if (mode == null) {
            return Reply.fail("Please select the payment mode.");
        }
        Member parent = call.data.member(m.get("parent"));
        if (parent == null) {
            return Reply.fail("You have no parent to send a topup request to.");
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", call.data.nextId());
        r.put("mobile", m.mobile);
        r.put("to", parent.mobile);
        r.put("amount", amount.toPlainString());
        r.put("mode", mode);
        String bank = name(BANKS, call.get("BANKID"), 1);
        r.put("bank", bank == null ? "" : bank);
        r.put("refno", call.get("REFNO"));
        r.put("remarks", call.get("REMARKS"));
        r.put("wallet", call.get("PMODE").equals("2") ? "DMR Wallet" : "Regular");
        r.put("file", call.get("FILENAME").isEmpty() ? "" : call.get("FILENAME") + "." + call.get("FILETYPE"));
        r.put("filesize", Integer.toString(call.get("FILEDATA").length()));
        r.put("status", "Pending");
        r.put("date", LocalDateTime.now().format(FundRequests.STAMP));
        call.data.records("topup").add(r);
        return Reply.ok("Topup request of Rs. " + amount.toPlainString() + " sent to " + parent.get("firm") + ". Request id " + r.get("id") + ".");
    }

    static Reply requestList(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(FundRequests.NO_MEMBER);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (call.data) {
            for (Map<String, String> r : call.data.records("topup")) {
                Member from = call.data.member(r.get("mobile"));
                if (!r.get("to").equals(m.mobile) || !r.get("status").equals("Pending") || from == null) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("FIRMNAME", from.get("firm"));
                item.put("MEMBERCODE", from.get("code"));
                item.put("REQID", r.get("id"));
                item.put("MOBILENO", from.mobile);
                item.put("BANK", r.get("bank"));
                item.put("PAYMODE", r.get("mode"));
                item.put("AMOUNT", r.get("amount"));
                item.put("REQDATE", r.get("date"));
                item.put("STATUS", r.get("status"));
                item.put("REMARKS", r.get("remarks"));
                item.put("RECEIPT", r.get("file").isEmpty() ? 0 : 1);
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No pending topup requests.") : Reply.ok(items);
    }

    static Reply action(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(FundRequests.NO_MEMBER);
        }
        Map<String, String> r = null;
        synchronized (call.data) {
            for (Map<String, String> t : call.data.records("topup")) {
                if (t.get("id").equals(call.get("TRID")) && t.get("to").equals(m.mobile)) {
                    r = t;
                }
            }
        }
        if (r == null) {
            return Reply.fail("No topup request " + call.get("TRID") + " for you.");
        }
        synchronized (r) {
            if (!r.get("status").equals("Pending")) {
                return Reply.fail("This topup request is already " + r.get("status") + ".");
            }
            Member to = call.data.member(r.get("mobile"));
            if (call.get("ACTION").equals("1") || to == null) {
                r.put("status", "Rejected");
                r.put("reply", call.get("REMARKS"));
                return Reply.ok("Topup request " + r.get("id") + " rejected.");
            }
            BigDecimal amount = new BigDecimal(r.get("amount"));
            BigDecimal opening = m.balance();
            if (!m.addBalance(amount.negate())) {
                return Reply.fail("Insufficient balance. Your balance is Rs. " + opening.toPlainString() + ".");
            }
            BigDecimal toOpening = to.balance();
            to.addBalance(amount);
            String id = call.data.nextId();
            FundRequests.record(call.data, id, m, "Fund Transfer", to, amount, opening, call.get("REMARKS")).put("request", r.get("id"));
            FundRequests.record(call.data, id, to, "Fund Received", m, amount, toOpening, call.get("REMARKS")).put("request", r.get("id"));
            r.put("status", "Approved");
            r.put("reply", call.get("REMARKS"));
            r.put("txn", id);
            return Reply.ok("Topup request " + r.get("id") + " approved. Rs. " + amount.toPlainString() + " transferred to " + to.get("firm") + ".");
        }
    }

    /** TPLIST (the caller's transfers to its members, MEMBERCODE picks one) or TPRECV (what it received). */
    static Reply topups(ServiceStandIn.Call call, boolean received) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(FundRequests.NO_MEMBER);
        }
        String filter = call.get("MEMBERCODE");
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        synchronized (call.data) {
            for (Map<String, String> t : call.data.records("txn")) {
                if (!t.get("mobile").equals(m.mobile) || !(received ? "Fund Received" : "Fund Transfer").equals(t.get("service"))
                        || (!filter.isEmpty() && !filter.equalsIgnoreCase(t.get("member")))) {
                    continue;
                }
                Map<String, String> r = request(call.data, t.get("request"));
                Map<String, Object> item = new LinkedHashMap<>();
                Member other = call.data.member(t.get("number"));
                item.put("FIRMNAME", t.get("operator"));
                item.put("MEMBERCODE", t.get("member"));
                item.put("ORDERDATE", r == null ? t.get("date") : r.get("date"));
                item.put("ORDERAMT", r == null ? t.get("amount") : r.get("amount"));
                item.put("PAYMENTMODE", r == null ? "Transfer" : r.get("mode"));
                item.put("TOPUPDATE", t.get("date"));
                item.put("TOPUPAMT", t.get("amount"));
                item.put("STATUS", t.get("status"));
                item.put("WTN", "Regular");
                item.put("TOPUPBY", other == null ? t.get("operator") : other.get("firm"));
                items.add(item);
                total = total.add(new BigDecimal(t.get("amount")));
            }
            if (received) {
                for (Map<String, String> r : call.data.records("topup")) {
                    if (r.get("mobile").equals(m.mobile) && !r.get("status").equals("Approved")) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("ORDERDATE", r.get("date"));
                        item.put("ORDERAMT", r.get("amount"));
                        item.put("PAYMENTMODE", r.get("mode"));
                        item.put("TOPUPDATE", "");
                        item.put("TOPUPAMT", "0.00");
                        item.put("STATUS", r.get("status"));
                        item.put("WTN", r.get("wallet"));
                        item.put("TOPUPBY", "");
                        items.add(item);
                    }
                }
            }
        }
        return items.isEmpty() ? Reply.fail("No topups found.") : Reply.ok(items).put("TOTALAMT", total);
    }

    private static Map<String, String> request(ServiceData data, String id) {
        for (Map<String, String> r : data.records("topup")) {
            if (r.get("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The name of the row with this id (column 0), or null. */
    private static String name(String[][] rows, String id, int column) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row[column];
            }
        }
        return null;
    }
}
