// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): Aadhaar-enabled
// banking (AEPS) and Aadhaar Pay through the fingerprint device, the agent's daily two-factor
// sign-in, the settlement of AEPS money to the member's bank and the reports of both.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * NPWAA2FAS (the agent's two-factor status), the endpoint AEPS1Service.ashx by its Method: 1 the
 * banks, 2 cash withdrawal, 3 balance enquiry, 4 mini statement, 5 Aadhaar Pay, 10 and 11 the
 * agent's two-factor registration and daily sign-in. The customers' bank accounts are the
 * "aepscustomer" records (uid, bank IIN, name, balance) of the data file; money the member takes
 * in moves the member's balance, and each transaction is a "txn" record.
 */
final class AepsRequests {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final Pattern JSON_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");
    /** Highest cash withdrawal of one transaction. */
    private static final BigDecimal WITHDRAWAL_LIMIT = new BigDecimal("10000");
    /** The members' two-factor state: "registered" once Method 10 ran, and the day of the last sign-in. */
    private static final Map<ServiceData, Map<String, String[]>> TWO_FACTOR = new ConcurrentHashMap<>();

    private AepsRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("NPWAA2FAS", AepsRequests::twoFactorStatus);
        server.onMethod("AEPS1Service.ashx", AepsRequests::aeps);
        server.on("NPWAAEPSTR", AepsRequests::report);
        server.on("NPWAGABL", AepsRequests::agentBanks);
        server.on("NPWAAEPSFSR", AepsRequests::settlementReport);
        // the retailer home's AEPS Settlement and its Add Bank Account screen (GBL TYPE 11 and 12 come through TopupRequests)
        server.on("GSBL", AepsRequests::memberSelfBanks);
        server.on("AMSB", AepsRequests::addSelfBank);
        server.on("ASR", call -> settlementRequest(call, false));
        server.on("ASCR", call -> settlementRequest(call, true));
        server.on("ASRR", AepsRequests::networkSettlementReport);
    }

    /** TFAS 1: the agent must register for two-factor sign-in; 2: sign in for today; 0: signed in. */
    static Reply twoFactorStatus(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        String[] state = twoFactor(call.data, m);
        int tfas = state[0] == null ? 1 : LocalDateTime.now().toLocalDate().toString().equals(state[1]) ? 0 : 2;
        return Reply.ok("Success").put("TFAS", tfas).put("AANO", aadhaar(call.data, m)).put("AMNO", m.mobile);
    }

    /** The AEPS endpoint: the request is the Base64 JSON of CData (or the form fields), by Method. */
    static Reply aeps(ServiceStandIn.Call call) {
        Map<String, String> in = cdata(call);
        String method = call.get("Method").isEmpty() ? in.getOrDefault("Method", "") : call.get("Method");
        if (method.equals("1")) {
            return banks(call);
        }
        if (method.equals("101")) {
            return bankMaster(call);
        }
        Member m = sessionMember(call, in);
        if (m == null) {
            return error("Session expired. Please open the services again.");
        }
        if (method.equals("10") || method.equals("11")) {
            return twoFactor(call, m, method, in);
        }
        if (method.equals("2") || method.equals("3") || method.equals("4") || method.equals("5")) {
            return transaction(call, m, method, in);
        }
        if (method.equals("7")) {
            return saveBank(call, m, in);
        }
        if (method.equals("8") || method.equals("9")) {
            return settle(call, m, method, in);
        }
        return error("Invalid Method " + method);
    }

    /** Method 1: the banks of AEPS, as a JSON array of IIN and BankName. */
    static Reply banks(ServiceStandIn.Call call) {
        StringBuilder out = new StringBuilder("[");
        for (Map<String, String> b : call.data.records("aepsbank")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("IIN", Long.parseLong(b.get("iin")));
            item.put("BankName", b.get("name"));
            if (out.length() > 1) {
                out.append(',');
            }
            Reply.write(item, out);
        }
        return Reply.raw(out.append(']').toString());
    }

    /** Method 101: the banks a member may add a settlement account of, as BankID and BankName. */
    static Reply bankMaster(ServiceStandIn.Call call) {
        StringBuilder out = new StringBuilder("[");
        for (Map<String, String> b : call.data.records("aepsbank")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("BankID", Long.parseLong(b.get("id")));
            item.put("BankName", b.get("name"));
            if (out.length() > 1) {
                out.append(',');
            }
            Reply.write(item, out);
        }
        return Reply.raw(out.append(']').toString());
    }

    /** Method 7: saves a settlement account (BKID the bank's id, ACNO, IFSC) of the member. */
    static Reply saveBank(ServiceStandIn.Call call, Member m, Map<String, String> in) {
        Map<String, String> bank = null;
        for (Map<String, String> b : call.data.records("aepsbank")) {
            if (b.get("id").equals(in.getOrDefault("BKID", "")) || b.get("name").equalsIgnoreCase(in.getOrDefault("BKID", ""))) {
                bank = b;
            }
        }
        String account = in.getOrDefault("ACNO", "");
        String ifsc = in.getOrDefault("IFSC", "").toUpperCase();
        if (bank == null) {
            return error("Please Select Bank");
        }
        if (!account.matches("\\d{9,18}")) {
            return error("Invalid Account Number");
        }
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return error("Invalid IFSC Code");
        }
        for (Map<String, String> a : call.data.records("aepsagentbank")) {
            if (a.get("mobile").equals(m.mobile) && a.get("account").equals(account)) {
                return error("This account is already added");
            }
        }
        Map<String, String> saved = new LinkedHashMap<>();
        saved.put("id", call.data.nextId());
        saved.put("mobile", m.mobile);
        saved.put("bank", bank.get("name"));
        saved.put("account", account);
        saved.put("ifsc", ifsc);
        call.data.records("aepsagentbank").add(saved);
        return success("Bank account added successfully");
    }

    /** NPWAGABL: the member's settlement accounts, BKID and BKNM (bank and account number). */
    static Reply agentBanks(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> a : call.data.records("aepsagentbank")) {
            if (a.get("mobile").equals(m.mobile)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("BKID", Integer.parseInt(a.get("id")));
                item.put("BKNM", a.get("bank") + " - " + a.get("account"));
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No bank account added. Please add your bank account first.") : Reply.ok(items);
    }

    /**
     * Methods 8 (the charge of a settlement: Success is the charge) and 9 (the settlement): SAMT
     * from the member's balance to its account BKID by mode TRMD; the charge is Rs 5 for IMPS and
     * Rs 3 for NEFT.
     */
    static Reply settle(ServiceStandIn.Call call, Member m, String method, Map<String, String> in) {
        Map<String, String> account = null;
        for (Map<String, String> a : call.data.records("aepsagentbank")) {
            if (a.get("mobile").equals(m.mobile) && a.get("id").equals(in.getOrDefault("BKID", ""))) {
                account = a;
            }
        }
        if (account == null) {
            return error("Please Select Bank");
        }
        BigDecimal amount = amount(in.getOrDefault("SAMT", "0"));
        if (amount.signum() <= 0) {
            return error("Please Enter Settlement Amount");
        }
        String mode = in.getOrDefault("TRMD", "");
        BigDecimal charge = new BigDecimal(mode.toUpperCase().contains("NEFT") ? "3.00" : "5.00");
        if (amount.add(charge).compareTo(m.balance()) > 0) {
            return error("Insufficient balance for settlement. Available balance Rs " + m.balance().toPlainString());
        }
        if (method.equals("8")) {
            return success(charge.toPlainString());
        }
        Map<String, String> txn = record(call.data, m, "AEPS Settlement", account.get("account"), account.get("bank"), amount);
        m.addBalance(amount.add(charge).negate());
        txn.put("closing", m.balance().toPlainString());
        txn.put("status", "Success");
        txn.put("kind", "settlement");
        txn.put("charge", charge.toPlainString());
        txn.put("mode", mode);
        txn.put("ifsc", account.get("ifsc"));
        txn.put("rrn", "7" + String.format("%011d", Long.parseLong(txn.get("id"))));
        return success("Settlement of Rs " + amount.toPlainString() + " to " + account.get("bank") + " A/c " + account.get("account")
                + " is successful. Ref No " + txn.get("rrn"));
    }

    /** Methods 10 (registration) and 11 (the day's sign-in): the agent's own fingerprint. */
    static Reply twoFactor(ServiceStandIn.Call call, Member m, String method, Map<String, String> in) {
        if (in.getOrDefault("RDCI", "").isEmpty()) {
            return error("Invalid Captured Data, Please Try Again");
        }
        if (!in.getOrDefault("UID", "").equals(aadhaar(call.data, m))) {
            return error("Aadhaar number does not match the agent's registered Aadhaar number");
        }
        String[] state = twoFactor(call.data, m);
        if (method.equals("10")) {
            state[0] = "registered";
            return success("Agent 2FA Registration Successful");
        }
        if (state[0] == null) {
            return error("Agent 2FA Registration is pending");
        }
        state[1] = LocalDateTime.now().toLocalDate().toString();
        return success("Agent 2FA Authentication Successful");
    }

    /**
     * Methods 2 (cash withdrawal), 3 (balance enquiry), 4 (mini statement) and 5 (Aadhaar Pay):
     * the customer's account (by Aadhaar number and bank) answers; withdrawal and Aadhaar Pay
     * take the amount from it and add it with the commission to the member's balance.
     */
    static Reply transaction(ServiceStandIn.Call call, Member m, String method, Map<String, String> in) {
        String[] state = twoFactor(call.data, m);
        if (!LocalDateTime.now().toLocalDate().toString().equals(state[1])) {
            return error("Agent 2FA Authentication is pending");
        }
        if (in.getOrDefault("RDCI", "").isEmpty()) {
            return error("Invalid Captured Data, Please Try Again");
        }
        String uid = in.getOrDefault("UID", "");
        String bin = in.getOrDefault("BIN", "");
        Map<String, String> customer = null;
        for (Map<String, String> c : call.data.records("aepscustomer")) {
            if (c.get("uid").equals(uid) && c.get("iin").equals(bin)) {
                customer = c;
            }
        }
        String service = method.equals("2") ? "Cash Withdrawal" : method.equals("3") ? "Balance Enquiry"
                : method.equals("4") ? "Mini Statement" : "Aadhaar Pay";
        BigDecimal amount = method.equals("2") || method.equals("5") ? amount(in.getOrDefault("AMT", "0")) : BigDecimal.ZERO.setScale(2);
        if ((method.equals("2") || method.equals("5")) && amount.signum() <= 0) {
            return error("Invalid Amount");
        }
        if (method.equals("2") && amount.compareTo(WITHDRAWAL_LIMIT) > 0) {
            return error("Cash withdrawal is limited to Rs 10000 per transaction");
        }
        Map<String, String> txn = record(call.data, m, service, uid, in.getOrDefault("BNM", ""), amount);
        txn.put("customer", in.getOrDefault("CNO", ""));
        txn.put("kind", method.equals("5") ? "aadharpay" : "aeps");
        if (customer == null) {
            txn.put("status", "Failure");
            txn.put("remark", "Aadhaar number is not linked with the selected bank");
            return error("Aadhaar number is not linked with the selected bank");
        }
        BigDecimal bankBalance = amount(customer.get("balance"));
        if (amount.compareTo(bankBalance) > 0) {
            txn.put("status", "Failure");
            txn.put("remark", "Insufficient funds in the customer's account");
            return error("Insufficient funds in the customer's account");
        }
        BigDecimal charge = BigDecimal.ZERO.setScale(2);
        if (amount.signum() > 0) {
            bankBalance = bankBalance.subtract(amount);
            customer.put("balance", bankBalance.toPlainString());
            // the member's commission on cash withdrawal: 0.5 %; Aadhaar Pay has none
            BigDecimal commission = method.equals("2") ? amount.multiply(new BigDecimal("0.005")).setScale(2, RoundingMode.HALF_UP) : charge;
            m.addBalance(amount.add(commission));
            txn.put("commission", commission.toPlainString());
        }
        txn.put("closing", m.balance().toPlainString());
        txn.put("status", "Success");
        txn.put("bankbalance", bankBalance.toPlainString());
        String rrn = "6" + String.format("%011d", Long.parseLong(txn.get("id")));
        txn.put("rrn", rrn);
        if (method.equals("4")) {
            return success(miniStatement(call.data, uid, bankBalance));
        }
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("Success", service + " Successful. Available balance Rs " + bankBalance.toPlainString());
        receipt.put("FRNM", m.get("firm").isEmpty() ? m.name() : m.get("firm"));
        receipt.put("TRNID", txn.get("id"));
        receipt.put("ARNO", rrn);
        receipt.put("TRNTYP", service);
        receipt.put("TRNDATE", txn.get("date"));
        receipt.put("BKNM", customer.getOrDefault("bank", in.getOrDefault("BNM", "")));
        receipt.put("CMOBNO", in.getOrDefault("CNO", ""));
        receipt.put("UIDVID", "XXXXXXXX" + uid.substring(Math.max(0, uid.length() - 4)));
        receipt.put("BRNO", rrn);
        receipt.put("STATUS", "Success");
        receipt.put("AMT", amount.toPlainString());
        receipt.put("CCF", charge.toPlainString());
        receipt.put("ABL", bankBalance.toPlainString());
        receipt.put("Error", "null");
        return object(receipt);
    }

    /**
     * NPWAAEPSTR: the member's AEPS (TT 0 all, 1 withdrawal, 2 balance, 3 mini statement, 4 or
     * AadharPay Aadhaar Pay) transactions from FDT to TDT (d/M/yyyy), of status ST (0 all, 1
     * Success, 2 Pending, 3 Failed, 4 Refunded), of one Aadhaar number (UIDVID) or customer
     * mobile (CMOBNO) when given.
     */
    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        String[] types = {"", "Cash Withdrawal", "Balance Enquiry", "Mini Statement", "Aadhaar Pay"};
        String[] states = {"", "Success", "Pending", "Failure", "Refunded"};
        String tt = call.get("TT").equalsIgnoreCase("AadharPay") ? "4" : call.get("TT");
        String type = tt.matches("[1-4]") ? types[Integer.parseInt(tt)] : "";
        String status = call.get("ST").matches("[1-4]") ? states[Integer.parseInt(call.get("ST"))] : "";
        java.time.LocalDate from = day(call.get("FDT"));
        java.time.LocalDate to = day(call.get("TDT"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (m.mobile.equals(t.get("mobile")) && ("aeps".equals(t.get("kind")) || "aadharpay".equals(t.get("kind")))) {
                boolean kind = (tt.equals("4") ? t.get("kind").equals("aadharpay") : type.isEmpty() || type.equals(t.get("service")));
                if (kind && (status.isEmpty() || status.equals(t.get("status")))
                        && (from == null || !LocalDateTime.parse(t.get("date"), DATE).toLocalDate().isBefore(from)) && (to == null || !LocalDateTime.parse(t.get("date"), DATE).toLocalDate().isAfter(to))
                        && (call.get("UIDVID").isEmpty() || call.get("UIDVID").equals(t.get("number")))
                        && (call.get("CMOBNO").isEmpty() || call.get("CMOBNO").equals(t.get("customer")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("TRNID", t.get("id"));
                    row.put("TRNDATE", t.get("date"));
                    row.put("TRNTYP", t.get("service"));
                    row.put("UIDVID", "XXXXXXXX" + t.get("number").substring(Math.max(0, t.get("number").length() - 4)));
                    row.put("CMOBNO", t.getOrDefault("customer", ""));
                    row.put("BKNM", t.get("operator"));
                    row.put("AMT", t.get("amount"));
                    row.put("BRNO", t.getOrDefault("rrn", ""));
                    row.put("STATUS", t.get("status"));
                    row.put("FRNM", m.get("firm").isEmpty() ? m.name() : m.get("firm"));
                    row.put("CCF", "0.00");
                    row.put("ABL", t.getOrDefault("bankbalance", ""));
                    rows.add(row);
                }
            }
        }
        return rows.isEmpty() ? Reply.fail("No Record Found") : Reply.ok(rows);
    }

    /** NPWAAEPSFSR: the member's settlements from FDT to TDT (d/M/yyyy) of status ST (as NPWAAEPSTR). */
    static Reply settlementReport(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        String[] states = {"", "Success", "Pending", "Failure", "Refunded"};
        String status = call.get("ST").matches("[1-4]") ? states[Integer.parseInt(call.get("ST"))] : "";
        java.time.LocalDate from = day(call.get("FDT"));
        java.time.LocalDate to = day(call.get("TDT"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            java.time.LocalDate date = LocalDateTime.parse(t.get("date"), DATE).toLocalDate();
            if (m.mobile.equals(t.get("mobile")) && "settlement".equals(t.get("kind")) && (status.isEmpty() || status.equals(t.get("status")))
                    && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("STLID", t.get("id"));
                row.put("TRNDATE", t.get("date"));
                row.put("ACNO", t.get("number"));
                row.put("AMT", t.get("amount"));
                row.put("BKNM", t.get("operator"));
                row.put("STATUS", t.get("status"));
                row.put("STATUSMSG", "Settled to bank");
                row.put("TRNMODE", t.getOrDefault("mode", ""));
                row.put("CHG", t.getOrDefault("charge", "0.00"));
                row.put("IFSC", t.getOrDefault("ifsc", ""));
                row.put("BRNO", t.getOrDefault("rrn", ""));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? Reply.fail("No Record Found") : Reply.ok(rows);
    }

    /** A day written d/M/yyyy, or null when the text is none. */
    static java.time.LocalDate day(String text) {
        try {
            return java.time.LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The last transactions of the customer's account as the HTML table the screen prints. */
    static String miniStatement(ServiceData data, String uid, BigDecimal balance) {
        StringBuilder html = new StringBuilder("<table><tr><th>Date</th><th>Type</th><th>Amount</th></tr>");
        for (Map<String, String> t : data.records("txn")) {
            if (uid.equals(t.get("number")) && "Success".equals(t.get("status")) && new BigDecimal(t.get("amount")).signum() > 0) {
                html.append("<tr><td>").append(t.get("date")).append("</td><td>Dr</td><td>").append(t.get("amount")).append("</td></tr>");
            }
        }
        return html.append("<tr><td colspan=\"2\">Available Balance</td><td>").append(balance.toPlainString()).append("</td></tr></table>").toString();
    }

    /** A new "txn" record of the member (status Pending until the caller settles it). */
    static Map<String, String> record(ServiceData data, Member m, String service, String number, String operator, BigDecimal amount) {
        Map<String, String> txn = new LinkedHashMap<>();
        txn.put("id", data.nextId());
        txn.put("mobile", m.mobile);
        txn.put("service", service);
        txn.put("number", number);
        txn.put("operator", operator);
        txn.put("amount", amount.toPlainString());
        txn.put("status", "Pending");
        txn.put("date", LocalDateTime.now().format(DATE));
        txn.put("opening", m.balance().toPlainString());
        txn.put("closing", m.balance().toPlainString());
        data.records("txn").add(txn);
        return txn;
    }

    static String[] twoFactor(ServiceData data, Member m) {
        return TWO_FACTOR.computeIfAbsent(data, d -> new ConcurrentHashMap<>()).computeIfAbsent(m.mobile, k -> new String[2]);
    }

    /** The agent's Aadhaar number (its "aepsagent" record), or "" when it has none. */
    static String aadhaar(ServiceData data, Member m) {
        for (Map<String, String> a : data.records("aepsagent")) {
            if (a.get("mobile").equals(m.mobile)) {
                return a.get("uid");
            }
        }
        return "";
    }

    /** The member of the session that the JSON's SSNID and ASKEY name. */
    static Member sessionMember(ServiceStandIn.Call call, Map<String, String> in) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("SessionID", in.getOrDefault("SSNID", call.get("SSNID")));
        fields.put("AccessKey", in.getOrDefault("ASKEY", call.get("ASKEY")));
        return PaymentServiceSession.member(new ServiceStandIn.Call(call.method, call.path, null, fields, call.text, call.data));
    }

    /** The fields of the request: its form and query fields, and those of the Base64 JSON in CData. */
    static Map<String, String> cdata(ServiceStandIn.Call call) {
        Map<String, String> in = new LinkedHashMap<>(call.fields);
        String data = call.get("CData");
        if (!data.isEmpty()) {
            try {
                in.putAll(json(new String(Base64.getMimeDecoder().decode(data.replace(' ', '+')), StandardCharsets.UTF_8)));
            } catch (IllegalArgumentException e) {
                // not Base64: the fields stay as they came
            }
        }
        return in;
    }

    /** The fields of a flat JSON object, name to text. */
    static Map<String, String> json(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = JSON_FIELD.matcher(text);
        while (m.find()) {
            fields.put(m.group(1), m.group(2) != null ? m.group(2).replace("\\/", "/").replace("\\\"", "\"").replace("\\n", "\n") : m.group(3));
        }
        return fields;
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** {"Success": message, "Error": "null"}: the endpoint names both, the one that does not apply as "null". */
    static Reply success(String message) {
        return Reply.raw("{\"Success\":" + quoted(message) + ",\"Error\":\"null\"}");
    }

    /** A flat JSON object as the answer. */
    static Reply object(Map<String, Object> fields) {
        StringBuilder out = new StringBuilder();
        Reply.write(fields, out);
        return Reply.raw(out.toString());
    }

    static Reply error(String message) {
        return Reply.raw("{\"Success\":\"null\",\"Error\":" + quoted(message) + "}");
    }

    static String quoted(String text) {
        StringBuilder out = new StringBuilder();
        Reply.write(text, out);
        return out.toString();
    }

    /**
     * GBL TYPE 12: the banks a member may add a settlement account of (BANKID, BANKNAME); TYPE 11:
     * the member's settlement accounts (BANKID the account's id, BANKNAME, ACNO) after a "Select" row.
     */
    static Reply selfBankList(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please sign in again.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        if (call.get("TYPE").equals("12")) {
            for (Map<String, String> b : call.data.records("aepsbank")) {
                items.add(Map.of("BANKID", b.get("id"), "BANKNAME", b.get("name")));
            }
            return Reply.ok(items);
        }
        items.add(Map.of("BANKID", "0", "BANKNAME", "Select", "ACNO", ""));
        for (Map<String, String> a : call.data.records("aepsagentbank")) {
            if (a.get("mobile").equals(m.mobile)) {
                items.add(Map.of("BANKID", a.get("id"), "BANKNAME", a.get("bank"), "ACNO", a.get("account")));
            }
        }
        return Reply.ok(items);
    }

    /** GSBL: the member's settlement accounts in full (BNM, BRNM, ACNO, ACNM, IFSC, ACTY). */
    static Reply memberSelfBanks(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please sign in again.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> a : call.data.records("aepsagentbank")) {
            if (a.get("mobile").equals(m.mobile)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("BNM", a.get("bank"));
                item.put("BRNM", a.getOrDefault("branch", ""));
                item.put("ACNO", a.get("account"));
                item.put("ACNM", a.getOrDefault("holder", ""));
                item.put("IFSC", a.get("ifsc"));
                item.put("ACTY", a.getOrDefault("type", ""));
                items.add(item);
            }
        }
        return items.isEmpty() ? Reply.fail("No bank account added. Please add your bank account first.") : Reply.ok(items);
    }

    /** AMSB: adds a settlement account (BKID the bank's id, BRNM, ACNO, IFSC, ACTP, ACNM), as Method 7 does. */
    static Reply addSelfBank(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please sign in again.");
        }
        Map<String, String> answer = json(saveBank(call, m, call.fields).toJson());
        if (!"null".equals(answer.get("Error"))) {
            return Reply.fail(answer.get("Error"));
        }
        List<Map<String, String>> accounts = call.data.records("aepsagentbank");
        Map<String, String> saved = accounts.get(accounts.size() - 1);
        saved.put("branch", call.get("BRNM"));
        saved.put("holder", call.get("ACNM"));
        saved.put("type", call.get("ACTP"));
        return Reply.ok(answer.get("Success"));
    }

    /**
     * ASR (the charges of a settlement: STYPE, CHG, DPER, DRS, TAMT) and ASCR (the settlement):
     * SAMOUNT to the member's account BID (STYPE 2, as Method 8 and 9 by IMPS) or to its wallet
     * (STYPE 1: no charge, the money stays in the member's balance).
     */
    static Reply settlementRequest(ServiceStandIn.Call call, boolean confirm) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please sign in again.");
        }
        BigDecimal amount = amount(call.get("SAMOUNT"));
        if (!call.get("STYPE").equals("1")) {
            Map<String, String> in = new LinkedHashMap<>();
            in.put("BKID", call.get("BID"));
            in.put("SAMT", amount.toPlainString());
            in.put("TRMD", "IMPS");
            Map<String, String> answer = json(settle(call, m, confirm ? "9" : "8", in).toJson());
            if (!"null".equals(answer.get("Error"))) {
                return Reply.fail(answer.get("Error"));
            }
            if (confirm) {
                return Reply.ok(answer.get("Success"));
            }
            return Reply.ok(Map.of("STYPE", "Bank", "CHG", answer.get("Success"), "DPER", "0.00", "DRS", "0.00", "TAMT", amount.toPlainString()));
        }
        if (amount.signum() <= 0 || amount.compareTo(m.balance()) > 0) {
            return Reply.fail("Insufficient balance for settlement. Available balance Rs " + m.balance().toPlainString());
        }
        if (!confirm) {
            return Reply.ok(Map.of("STYPE", "Wallet", "CHG", "0.00", "DPER", "0.00", "DRS", "0.00", "TAMT", amount.toPlainString()));
        }
        Map<String, String> txn = record(call.data, m, "AEPS Settlement", m.mobile, "Wallet", amount);
        txn.put("status", "Success");
        txn.put("kind", "settlement");
        txn.put("mode", "Wallet");
        txn.put("remark", call.get("REMARKS"));
        return Reply.ok("Settlement of Rs " + amount.toPlainString() + " to the wallet is successful");
    }

    /**
     * ASRR: the settlements from FDT to TDT (d/M/yyyy) of status ST (-1 all, 0 Pending, 1 Success,
     * 2 Reversed, 3 Failed, 4 Hold) of the caller and of the members under it (a distributor sees
     * its retailers' settlements): TID, TD, TT, BN, ACNO, REM, ACD, ACR, DPER, DRS, TAMT, STT, STC, UTR.
     */
    static Reply networkSettlementReport(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please sign in again.");
        }
        String[] states = {"Pending", "Success", "Reversed", "Failure", "Hold"};
        String status = call.get("ST").matches("[0-4]") ? states[Integer.parseInt(call.get("ST"))] : "";
        java.time.LocalDate from = day(call.get("FDT"));
        java.time.LocalDate to = day(call.get("TDT"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            Member owner = call.data.member(t.get("mobile"));
            java.time.LocalDate date = LocalDateTime.parse(t.get("date"), DATE).toLocalDate();
            if ("settlement".equals(t.get("kind")) && owner != null && (owner.mobile.equals(m.mobile) || m.mobile.equals(owner.get("parent")))
                    && (status.isEmpty() || status.equals(t.get("status"))) && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                BigDecimal charge = amount(t.getOrDefault("charge", "0"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("TID", t.get("id"));
                row.put("TD", t.get("date"));
                row.put("TT", t.getOrDefault("mode", ""));
                row.put("BN", t.get("operator"));
                row.put("ACNO", t.get("number"));
                row.put("REM", owner.mobile + " " + (owner.get("firm").isEmpty() ? owner.name() : owner.get("firm")));
                row.put("ACD", amount(t.get("amount")).add(charge).toPlainString());
                row.put("ACR", "0.00");
                row.put("DPER", "0.00");
                row.put("DRS", charge.toPlainString());
                row.put("TAMT", t.get("amount"));
                row.put("STT", t.get("status"));
                row.put("STC", t.get("status").equals("Success") ? "1" : "0");
                row.put("UTR", t.getOrDefault("rrn", ""));
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }
}
