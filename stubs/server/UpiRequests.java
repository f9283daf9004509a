// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): UPI
// collection: the member's own QR code, a UPI payment into the member's wallet, the collect links
// sent to customers from the payment services' pages, and their report.
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GQC (GetQRCode: the member's UPI id as a link, "&" written "$$", and its QR image in Base64),
 * PU (PU_UPIRequest: a payment of AMT into the wallet, answered with the UPI link DLU to pay it
 * with; a "txn" record of kind "upi", Pending until the bank confirms), NPWAPTUA (a collect link
 * for the customer CSNM with mobile number CSMN, a Pending "upicollect" record) and NPWAPTUTR (the
 * collect links of the member, of the customer CMOBNO when given).
 */
final class UpiRequests {

    private UpiRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("GQC", UpiRequests::qrCode);
        server.on("PU", UpiRequests::walletPayment);
        server.on("NPWAPTUA", UpiRequests::collectLink);
        server.on("NPWAPTUTR", UpiRequests::report);
    }

    private static String vpa(Member m) {
        return m.get("code").toLowerCase() + "@upi";
    }

    static Reply qrCode(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        String link = "upi://pay?pa=" + vpa(m) + "$$pn=" + m.get("firm").replace(' ', '+') + "$$cu=INR$$am=";
        // not an image: the screen then shows its fallback picture
        String qr = Base64.getEncoder().encodeToString(link.getBytes(StandardCharsets.UTF_8));
        return Reply.ok(Map.of("UPI", link, "QRC", qr));
    }

    static Reply walletPayment(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.get("AMT"));
        } catch (NumberFormatException e) {
            return Reply.fail("Please enter a valid amount");
        }
        if (amount.compareTo(BigDecimal.TEN) < 0 || amount.compareTo(new BigDecimal("100000")) > 0) {
            return Reply.fail("Amount must be between 10 and 100000");
        }
        Map<String, String> txn = UtilityRequests.record(call.data, m, "upi",
                Map.of("name", "UPI Wallet Load", "id", "UPI"), m.mobile, amount);
        txn.put("status", "Pending");
        txn.put("closing", m.balance().toPlainString());
        String link = "upi://pay?pa=collect@service.example$$pn=Wallet+Load$$tr=" + txn.get("id")
                + "$$am=" + amount.toPlainString() + "$$cu=INR";
        return Reply.ok(Map.of("DLU", link));
    }

    static Reply collectLink(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        if (call.get("CSNM").isEmpty()) {
            return Reply.fail("Please enter the customer name");
        }
        if (!call.get("CSMN").matches("[6-9]\\d{9}")) {
            return Reply.fail("Please enter a valid 10 digit mobile number");
        }
        Map<String, String> txn = UtilityRequests.record(call.data, m, "upicollect",
                Map.of("name", "UPI Collection", "id", "UPI"), call.get("CSMN"), BigDecimal.ZERO);
        txn.put("status", "Pending");
        txn.put("customer", call.get("CSNM"));
        txn.put("email", call.get("CSEM"));
        txn.put("closing", m.balance().toPlainString());
        return Reply.ok("Payment link sent to " + call.get("CSMN"))
                .put("LNK", "https://pay.service.example/c/" + txn.get("id"));
    }

    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        String mobile = call.get("CMOBNO");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (!"upicollect".equals(t.get("kind")) || !m.mobile.equals(t.get("mobile"))
                    || !(mobile.isEmpty() || mobile.equals(t.get("number")))
                    || !UtilityRequests.inRange(call, t) || !UtilityRequests.statusMatches(call.get("ST"), t)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNID", t.get("id"));
            row.put("TRNDATE", t.get("date"));
            row.put("CNM", t.get("customer"));
            row.put("CMOBNO", t.get("number"));
            row.put("CEML", t.getOrDefault("email", ""));
            row.put("DISC", "Collect link sent");
            row.put("STATUS", t.get("status"));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No transactions found") : Reply.ok(rows);
    }
}
