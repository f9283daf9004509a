// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the credit
// card bill payments of the payment services' pages (AppService.asmx).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * NPWAIPCCBR (check the card and show what will be paid), NPWAIPCCBP (pay the card's bill from
 * the member's balance) and NPWAIPCCBPTR (the report of card bill payments). The app sends the
 * card holder's name as CCNM, the customer's mobile number as CMOBNO and the amount as AMT. Cards
 * the stand-in knows are the "npcard" records; a payment is a "txn" record of kind "creditcard".
 */
final class CreditCardRequests {

    private static final String NO_SESSION = "Session expired. Please open the services again.";

    private CreditCardRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("NPWAIPCCBR", CreditCardRequests::check);
        server.on("NPWAIPCCBP", CreditCardRequests::pay);
        server.on("NPWAIPCCBPTR", CreditCardRequests::report);
    }

    private static Map<String, String> card(ServiceData data, String number) {
        for (Map<String, String> c : data.records("npcard")) {
            if (c.get("number").equals(number)) {
                return c;
            }
        }
        return null;
    }

    /** The card, or a refusal: unknown card, bad mobile number or amount. */
    private static Object validate(ServiceStandIn.Call call) {
        Map<String, String> c = card(call.data, call.get("CCN"));
        if (c == null) {
            return Reply.fail("Invalid card number. The card issuer could not be found.");
        }
        if (!call.get("CMOBNO").matches("[6-9]\\d{9}")) {
            return Reply.fail("Please enter a valid 10 digit mobile number");
        }
        try {
            BigDecimal amount = new BigDecimal(call.get("AMT"));
            if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(new BigDecimal("200000")) > 0) {
                return Reply.fail("Amount must be between 1 and 200000");
            }
        } catch (NumberFormatException e) {
            return Reply.fail("Please enter a valid amount");
        }
        return c;
    }

    static Reply check(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail(NO_SESSION);
        }
        Object c = validate(call);
        if (c instanceof Reply) {
            return (Reply) c;
        }
        Map<?, ?> card = (Map<?, ?>) c;
        return Reply.ok(card.get("bank") + " " + card.get("network") + " Credit Card");
    }

    static Reply pay(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_SESSION);
        }
        Object c = validate(call);
        if (c instanceof Reply) {
            return (Reply) c;
        }
        @SuppressWarnings("unchecked")
        Map<String, String> card = (Map<String, String>) c;
        BigDecimal amount = new BigDecimal(call.get("AMT"));
        Map<String, String> service = Map.of("name", "Credit Card Bill", "id", card.get("bank"));
        Map<String, String> txn = UtilityRequests.record(call.data, m, "creditcard", service, call.get("CCN"), amount);
        txn.put("customer", call.get("CMOBNO"));
        txn.put("holder", call.get("CCNM"));
        txn.put("bank", card.get("bank"));
        txn.put("ifsc", card.getOrDefault("ifsc", ""));
        if (!m.addBalance(amount.negate())) {
            txn.put("status", "Failure");
            txn.put("closing", m.balance().toPlainString());
            return Reply.fail("Insufficient balance. Your balance is " + m.balance().toPlainString());
        }
        txn.put("closing", m.balance().toPlainString());
        return Reply.ok("Credit card bill of Rs. " + amount.toPlainString() + " paid. Transaction ID " + txn.get("id"));
    }

    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_SESSION);
        }
        String mobile = call.get("CMOBNO");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (!"creditcard".equals(t.get("kind")) || !m.mobile.equals(t.get("mobile"))
                    || !(mobile.isEmpty() || mobile.equals(t.get("customer")))
                    || !UtilityRequests.inRange(call, t) || !UtilityRequests.statusMatches(call.get("ST"), t)) {
                continue;
            }
            String number = t.get("number");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNID", t.get("id"));
            row.put("TRNDATE", t.get("date"));
            row.put("CMOBNO", t.get("customer"));
            row.put("CCN", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
            row.put("AMT", t.get("amount"));
            row.put("IFSC", t.get("ifsc"));
            row.put("BRNO", "");
            row.put("BKNM", t.get("bank"));
            row.put("STATUS", t.get("status"));
            row.put("STATUSMSG", t.get("status").equals("Success") ? "Bill paid" : "Insufficient balance");
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No transactions found") : Reply.ok(rows);
    }
}
