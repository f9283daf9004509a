// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the wallet screens of the payment services (load a customer's wallet, its report).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * NPWAEPPWSO (NPWA_EPPWSendOTP: CMOBNO and AMT; sends the customer an OTP and answers its
 * REFNO), NPWAEPPWP (NPWA_EPPWPayment: REFNO and the customer's OTP; moves the amount from the
 * member's balance to the customer's wallet) and NPWAEPPWTR (NPWA_EPPWTransactionRep: FDT, TDT,
 * ST and CMOBNO). The OTP sent is the setting walletotp (123456 unless the data file says
 * otherwise); pending requests are "walletotp" records, loads go to the shared "txn" ledger.
 */
final class WalletRequests {

    static final String SERVICE = "Wallet";
    /** The report's status codes (the app's np_statusID): 0 all, 1 success, 2 pending, 3 failed. */
    static final String[] STATES = {"", "Success", "Pending", "Failure", "Refunded"};

    private WalletRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("NPWAEPPWSO", WalletRequests::sendOtp);
        server.on("NPWAEPPWP", WalletRequests::pay);
        server.on("NPWAEPPWTR", WalletRequests::report);
    }

    static Reply sendOtp(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        if (!call.get("CMOBNO").matches("[6-9]\\d{9}")) {
            return Reply.fail("Invalid customer mobile number.");
        }
        BigDecimal amount = MoneyTransferRequests.amount(call.get("AMT"));
        if (amount.signum() <= 0) {
            return Reply.fail("Invalid amount.");
        }
        Map<String, String> request = new LinkedHashMap<>();
        request.put("ref", call.data.nextId());
        request.put("mobile", m.mobile);
        request.put("customer", call.get("CMOBNO"));
        request.put("amount", amount.toPlainString());
        call.data.records("walletotp").add(request);
        return Reply.ok("OTP sent to " + call.get("CMOBNO")).put("REFNO", request.get("ref"));
    }

    static Reply pay(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        Map<String, String> request = null;
        for (Map<String, String> r : call.data.records("walletotp")) {
            if (r.get("ref").equals(call.get("REFNO")) && r.get("mobile").equals(m.mobile)) {
                request = r;
            }
        }
        if (request == null) {
            return Reply.fail("Invalid or used reference. Please send the OTP again.");
        }
        if (!call.data.setting("walletotp", "123456").equals(call.get("OTP"))) {
            return Reply.fail("Invalid OTP.");
        }
        BigDecimal amount = new BigDecimal(request.get("amount"));
        BigDecimal opening = m.balance();
        if (!m.addBalance(amount.negate())) {
            return Reply.fail("Insufficient balance.");
        }
        call.data.records("walletotp").remove(request);
        Map<String, String> t = MoneyTransferRequests.ledger(call.data, m, SERVICE, request.get("customer"), "E-Pay Wallet", amount, "Success", opening);
        t.put("remark", "Wallet loaded");
        return Reply.ok("Rs. " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " loaded to the wallet of "
                + request.get("customer") + ". Trn ID " + t.get("id")).put("TRNID", t.get("id")).put("BAL", m.balance());
    }

    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.get("FDT"), MoneyTransferRequests.INPUT_DAY);
            to = LocalDate.parse(call.get("TDT"), MoneyTransferRequests.INPUT_DAY);
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid date range.");
        }
        int st;
        try {
            st = Integer.parseInt(call.get("ST"));
        } catch (NumberFormatException e) {
            st = 0;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (!SERVICE.equals(t.get("service")) || !m.mobile.equals(t.get("mobile"))) {
                continue;
            }
            LocalDate day = LocalDateTime.parse(t.get("date"), MoneyTransferRequests.STAMP).toLocalDate();
            if (day.isBefore(from) || day.isAfter(to) || (st > 0 && st < STATES.length && !STATES[st].equals(t.get("status")))
                    || (!call.get("CMOBNO").isEmpty() && !call.get("CMOBNO").equals(t.get("number")))) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("TRNID", t.get("id"));
            row.put("TRNDATE", t.get("date"));
            row.put("CMOBNO", t.get("number"));
            row.put("AMT", t.get("amount"));
            row.put("BRNO", t.get("id"));
            row.put("STATUS", t.get("status"));
            row.put("STATUSMSG", t.getOrDefault("remark", ""));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No record found.") : Reply.ok(rows);
    }
}
