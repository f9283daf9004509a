// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the money transfer (DMR) screens: the sending customer's sign-in, enrolment, OTP and KYC,
// the beneficiaries, the transfer, its refund and the transfer report.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The DMR requests. Sending customers are "dmrcustomer" records (mobile, name, limit, status
 * Active or Pending until their OTP is confirmed, kyc 1 or 0), their beneficiaries "dmrbeneficiary"
 * records, the banks "dmrbank", the gateways "dmrgateway", and the accounts the banks know
 * "dmraccount" (an account with fail=1 makes the bank fail the transfer, which can then be
 * refunded). Each OTP sent to a customer is the setting dmrotp (123456 unless the data file
 * says otherwise). Transfers, verifications and refunds go to the shared "txn" ledger.
 */
final class MoneyTransferRequests {

    static final String SERVICE = "Money Transfer";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter INPUT_DAY = DateTimeFormatter.ofPattern("d/M/yyyy");
    static final BigDecimal VERIFY_CHARGE = new BigDecimal("3.00");

    private MoneyTransferRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("DMRBGL", MoneyTransferRequests::gateways);
        server.on("DMRCL", MoneyTransferRequests::customerLogin);
        server.on("DMRCE", MoneyTransferRequests::enrol);
        server.on("DMRCO", MoneyTransferRequests::sendCustomerOtp);
        server.on("DMRSCO", MoneyTransferRequests::confirmCustomer);
        server.on("DMRKYC", MoneyTransferRequests::kyc);
        server.on("DMRGBL", MoneyTransferRequests::banks);
        server.on("DMRAB", MoneyTransferRequests::addBeneficiary);
        server.on("DMRGO", MoneyTransferRequests::generateOtp);
        server.on("DMRVB", MoneyTransferRequests::verifyBeneficiary);
        server.on("DMRGTC", MoneyTransferRequests::charge);
        server.on("DMRTR", MoneyTransferRequests::transfer);
        server.on("DMRTRP", MoneyTransferRequests::report);
        server.on("DMRRRTO", MoneyTransferRequests::sendRefundOtp);
        server.on("DMRSRTO", MoneyTransferRequests::refund);
    }

    // ---- the sending customer

    static Reply gateways(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> g : call.data.records("dmrgateway")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("GTID", Integer.parseInt(g.get("id")));
            item.put("GTNAME", g.get("name"));
            item.put("APIGN", g.get("group"));
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No bank gateway available") : Reply.ok(items);
    }

    /**
     * CM: STCODE 0 with the customer and beneficiaries when signed up, 2 when not enrolled (the
     * app offers enrolment), 3 while the enrolment OTP is unconfirmed, 4 when KYC is due.
     */
    static Reply customerLogin(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        String cm = call.get("CM");
        if (!cm.matches("\\d{10}")) {
            return Reply.fail("Invalid customer mobile number.");
        }
        Map<String, String> c = customer(call.data, cm);
        if (c == null) {
            return Reply.status(2, "Customer " + cm + " is not registered. Please enrol the customer.");
        }
        if (!c.get("status").equals("Active")) {
            return Reply.status(3, "Customer OTP is not verified. An OTP has been sent to " + cm + ".");
        }
        if (!"1".equals(c.get("kyc"))) {
            return Reply.status(4, "Customer KYC is pending.");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("CNO", Integer.parseInt(c.get("id")));
        info.put("CMNO", cm);
        info.put("CNM", c.get("name"));
        info.put("LIMIT", c.get("limit"));
        info.put("RVC", VERIFY_CHARGE.toPlainString());
        info.put("IMPS", 1);
        info.put("NEFT", 1);
        info.put("LOCATION", 0);
        List<Map<String, Object>> recipients = beneficiaries(call.data, cm);
        if (!recipients.isEmpty()) {
            info.put("RECP", recipients);
        }
        return Reply.ok(info);
    }

    /** CUSTOMERNO, FNAME, LNAME, address, PC, CITY, STATE: a new customer, confirmed by OTP. */
    static Reply enrol(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        String cm = call.get("CUSTOMERNO");
        if (!cm.matches("\\d{10}")) {
            return Reply.fail("Invalid customer mobile number.");
        }
        if (call.get("FNAME").isEmpty()) {
            return Reply.fail("Customer name is required.");
        }
        if (customer(call.data, cm) != null) {
            return Reply.fail("Customer " + cm + " is already registered.");
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("id", call.data.nextId());
        c.put("mobile", cm);
        c.put("name", (call.get("FNAME") + " " + call.get("LNAME")).trim());
        c.put("limit", "25000.00");
        c.put("status", "Pending");
        c.put("kyc", "1");
        c.put("city", call.get("CITY"));
        c.put("pincode", call.get("PC"));
        call.data.records("dmrcustomer").add(c);
        return Reply.ok("Customer enrolled. OTP sent to " + cm + ".").put("OTPREQ", 1);
    }

    static Reply sendCustomerOtp(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CM"));
        if (c == null) {
            return Reply.fail("Customer not registered.");
        }
        // In this stub nothing is sent to the customer: the reply only says an OTP was sent.
        // confirmCustomer then accepts the fixed dmrotp setting.
        return Reply.ok("OTP sent to " + c.get("mobile") + ".");
    }

    /** CM, OTP: confirms an enrolled customer. */
    static Reply confirmCustomer(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CM"));
        if (c == null) {
            return Reply.fail("Customer not registered.");
        }
        if (!otp(call.data).equals(call.get("OTP"))) {
            return Reply.fail("Invalid OTP.");
        }
        c.put("status", "Active");
        return Reply.ok("Customer verified successfully.");
    }

    /** CUSTOMERNO, ADRNO (12 digits), PID (the captured fingerprint): the customer's e-KYC. */
    static Reply kyc(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CUSTOMERNO"));
        if (c == null) {
            return Reply.fail("Customer not registered.");
        }
        if (!call.get("ADRNO").matches("\\d{12}")) {
            return Reply.fail("Invalid Aadhaar number.");
        }
        if (call.get("PID").isEmpty()) {
            return Reply.fail("Fingerprint data is missing.");
        }
        // In this stub the KYC passes on any 12-digit number and any non-empty PID. The
        // fingerprint is never checked against the number.
        c.put("kyc", "1");
        return Reply.ok("Customer KYC completed successfully.");
    }

    // ---- beneficiaries

    static Reply banks(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> b : call.data.records("dmrbank")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("BANKID", Integer.parseInt(b.get("id")));
            item.put("BANKNAME", b.get("name"));
            item.put("MASTERIFSC", b.getOrDefault("ifsc", ""));
            item.put("ACCVERIFY", Integer.parseInt(b.getOrDefault("accverify", "1")));
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No banks") : Reply.ok(items);
    }

    /** CM, RNM, RMNO, BKID, ACNO, IFSC: answers the customer's beneficiaries with the new one. */
    static Reply addBeneficiary(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CM"));
        if (c == null || !c.get("status").equals("Active")) {
            return Reply.fail("Customer not registered.");
        }
        Map<String, String> bank = bank(call.data, call.get("BKID"));
        if (bank == null) {
            return Reply.fail("Please select a bank.");
        }
        if (!call.get("ACNO").matches("\\d{6,18}")) {
            return Reply.fail("Invalid account number.");
        }
        if (!call.get("IFSC").matches("[A-Za-z]{4}0[A-Za-z0-9]{6}")) {
            return Reply.fail("Invalid IFSC code.");
        }
        for (Map<String, String> b : call.data.records("dmrbeneficiary")) {
            if (b.get("customer").equals(c.get("mobile")) && b.get("account").equals(call.get("ACNO"))) {
                return Reply.fail("This beneficiary is already added.");
            }
        }
        Map<String, String> b = new LinkedHashMap<>();
        b.put("id", call.data.nextId());
        b.put("customer", c.get("mobile"));
        b.put("name", call.get("RNM"));
        b.put("mobile", call.get("RMNO"));
        b.put("bankid", bank.get("id"));
        b.put("bank", bank.get("name"));
        b.put("ifsc", call.get("IFSC").toUpperCase());
        b.put("account", call.get("ACNO"));
        call.data.records("dmrbeneficiary").add(b);
        return Reply.ok(beneficiaries(call.data, c.get("mobile")));
    }

    /** CUSTOMERNO: sends an OTP to the customer for a verification or a transfer. */
    static Reply generateOtp(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CUSTOMERNO"));
        if (c == null) {
            return Reply.fail("Customer not registered.");
        }
        String ref = call.data.nextId();
        c.put("otpref", ref);
        return Reply.ok("OTP sent to " + c.get("mobile") + ".").put("OTPREF", ref).put("OTPREQ", 0);
    }

    /**
     * CM, BKID, ACNO, IFSC: asks the bank for the account holder's name, for the verify charge;
     * an account the bank does not know is refused (and not charged).
     */
    static Reply verifyBeneficiary(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> bank = bank(call.data, call.get("BKID"));
        if (bank == null) {
            return Reply.fail("Please select a bank.");
        }
        Map<String, String> account = null;
        for (Map<String, String> a : call.data.records("dmraccount")) {
            if (a.get("account").equals(call.get("ACNO"))) {
                account = a;
            }
        }
        if (account == null) {
            return Reply.fail("Account verification failed: invalid account number.");
        }
        BigDecimal opening = m.balance();
        if (!m.addBalance(VERIFY_CHARGE.negate())) {
            return Reply.fail("Insufficient balance for the verification charge.");
        }
        Map<String, String> t = ledger(call.data, m, "Account Verify", call.get("ACNO"), bank.get("name"), VERIFY_CHARGE, "Success", opening);
        t.put("customer", call.get("CM"));
        t.put("beneficiaryname", account.get("name"));
        return Reply.ok("Account verified: " + account.get("name")).put("RNM", account.get("name"));
    }

    // ---- the transfer

    /** CM, RNO, AMT, MODE: states the charge of a transfer before it is confirmed. */
    static Reply charge(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CM"));
        if (c == null) {
            return Reply.fail("Customer not registered.");
        }
        BigDecimal amount = amount(call.get("AMT"));
        String refusal = refuseAmount(amount, c);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        BigDecimal fee = fee(amount);
        return Reply.ok("Amount Rs. " + amount.toPlainString() + " + charge Rs. " + fee.toPlainString() + " = Rs. "
                + amount.add(fee).toPlainString() + ". Enter the OTP sent to the customer.");
    }

    /**
     * CM, RNO, AMT, TTYP, OTP: sends the money when the customer's OTP is right, the amount is within
     * the customer's limit and the member's balance covers amount and charge.
     */
    static Reply transfer(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> c = customer(call.data, call.get("CM"));
        if (c == null) {
            return Reply.fail("Customer not registered.");
        }
        Map<String, String> b = null;
        for (Map<String, String> r : call.data.records("dmrbeneficiary")) {
            if (r.get("id").equals(call.get("RNO")) && r.get("customer").equals(c.get("mobile"))) {
                b = r;
            }
        }
        if (b == null) {
            return Reply.fail("Beneficiary not found.");
        }
        if (!otp(call.data).equals(call.get("OTP"))) {
            return Reply.fail("Invalid OTP.");
        }
        BigDecimal amount = amount(call.get("AMT"));
        String refusal = refuseAmount(amount, c);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        BigDecimal fee = fee(amount);
        BigDecimal opening = m.balance();
        if (!m.addBalance(amount.add(fee).negate())) {
            return Reply.fail("Insufficient balance.");
        }
        // In this stub the bank's answer comes only from the fail flag of a matching dmraccount
        // record. An account with no such record always succeeds.
        boolean fails = false;
        for (Map<String, String> a : call.data.records("dmraccount")) {
            if (a.get("account").equals(b.get("account")) && "1".equals(a.get("fail"))) {
                fails = true;
            }
        }
        Map<String, String> t = ledger(call.data, m, SERVICE, b.get("account"), b.get("bank"), amount, fails ? "Failure" : "Success", opening);
        t.put("state", fails ? "Failed" : "Success");
        t.put("customer", c.get("mobile"));
        t.put("customername", c.get("name"));
        t.put("beneficiary", b.get("id"));
        t.put("beneficiaryname", b.get("name"));
        t.put("beneficiarymobile", b.get("mobile"));
        t.put("charge", fee.toPlainString());
        t.put("mode", call.get("TTYP").equals("1") ? "IMPS" : "NEFT");
        t.put("utr", fails ? "" : "UTR" + t.get("id"));
        t.put("remark", fails ? "Failed at the beneficiary bank" : "Transferred");
        if (!fails) {
            c.put("limit", new BigDecimal(c.get("limit")).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        Reply reply = fails ? Reply.ok("Transaction " + t.get("id") + " failed at the beneficiary bank; it can be refunded.")
                : Reply.ok("Transaction successful. Trn ID " + t.get("id") + ", UTR " + t.get("utr") + ".");
        return reply.put("BALANCE", m.balance()).put("DISCOUNT", "0.00").put("OS", "0.00").put("LIMIT", c.get("limit"));
    }

    /** FDT, TDT (d/M/yyyy), ST (-1 or -2 all, 0 pending ... 4 hold), SMN, RMN, TRNID. */
    static Reply report(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.get("FDT"), INPUT_DAY);
            to = LocalDate.parse(call.get("TDT"), INPUT_DAY);
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid date range.");
        }
        String[] states = {"Pending", "Success", "Failed", "Refunded", "Hold"};
        int st;
        try {
            st = Integer.parseInt(call.get("ST"));
        } catch (NumberFormatException e) {
            st = -1;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> t : call.data.records("txn")) {
            if (!SERVICE.equals(t.get("service")) || !m.mobile.equals(t.get("mobile"))) {
                continue;
            }
            LocalDate day = LocalDateTime.parse(t.get("date"), STAMP).toLocalDate();
            if (day.isBefore(from) || day.isAfter(to)
                    || (st >= 0 && st < states.length && !states[st].equals(t.get("state")))
                    || (!call.get("SMN").isEmpty() && !call.get("SMN").equals(t.get("customer")))
                    || (!call.get("RMN").isEmpty() && !call.get("RMN").equals(t.get("beneficiarymobile")))
                    || (!call.get("TRNID").isEmpty() && !call.get("TRNID").equals(t.get("id")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TID", t.get("id"));
            row.put("TD", t.get("date"));
            row.put("CN", t.get("customername"));
            row.put("CM", t.get("customer"));
            row.put("RN", t.get("beneficiaryname"));
            row.put("RM", t.get("beneficiarymobile"));
            row.put("BN", t.get("operator"));
            row.put("AC", t.get("number"));
            row.put("AMT", t.get("amount"));
            row.put("UTR", t.get("utr"));
            row.put("FEE", t.get("charge"));
            row.put("CH", t.get("charge"));
            row.put("ST", t.get("state"));
            row.put("REM", t.get("remark"));
            row.put("RNO", Long.parseLong(t.get("beneficiary")));
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.fail("No transaction found.") : Reply.ok(rows);
    }

    /** TID: sends the customer the OTP that confirms the refund of a failed transfer. */
    static Reply sendRefundOtp(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> t = refundable(call.data, m, call.get("TID"));
        if (t == null) {
            return Reply.fail("This transaction cannot be refunded.");
        }
        return Reply.ok("Refund OTP sent to " + t.get("customer") + ".");
    }

    /** TID, OTP: gives a failed transfer's amount and charge back to the member. */
    static Reply refund(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, String> t = refundable(call.data, m, call.get("TID"));
        if (t == null) {
            return Reply.fail("This transaction cannot be refunded.");
        }
        if (!otp(call.data).equals(call.get("OTP"))) {
            return Reply.fail("Invalid OTP.");
        }
        BigDecimal back = new BigDecimal(t.get("amount")).add(new BigDecimal(t.get("charge")));
        BigDecimal opening = m.balance();
        m.addBalance(back);
        t.put("state", "Refunded");
        t.put("remark", "Refunded");
        Map<String, String> r = ledger(call.data, m, SERVICE + " Refund", t.get("number"), t.get("operator"), back, "Success", opening);
        r.put("refundof", t.get("id"));
        return Reply.ok("Transaction " + t.get("id") + " refunded: Rs. " + back.toPlainString() + " credited.");
    }

    // ---- helpers

    static Map<String, String> customer(ServiceData data, String mobile) {
        for (Map<String, String> c : data.records("dmrcustomer")) {
            if (c.get("mobile").equals(mobile)) {
                return c;
            }
        }
        return null;
    }

    static Map<String, String> bank(ServiceData data, String id) {
        for (Map<String, String> b : data.records("dmrbank")) {
            if (b.get("id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    static List<Map<String, Object>> beneficiaries(ServiceData data, String customer) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> b : data.records("dmrbeneficiary")) {
            if (b.get("customer").equals(customer)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("RNO", b.get("id"));
                item.put("RID", b.get("id"));
                item.put("RNM", b.get("name"));
                item.put("RMNO", b.get("mobile"));
                item.put("RBNM", b.get("bank"));
                item.put("RIFSC", b.get("ifsc"));
                item.put("RACNO", b.get("account"));
                item.put("ASTATUS", 1);
                items.add(item);
            }
        }
        return items;
    }

    static Map<String, String> refundable(ServiceData data, Member m, String id) {
        for (Map<String, String> t : data.records("txn")) {
            if (t.get("id").equals(id) && SERVICE.equals(t.get("service")) && m.mobile.equals(t.get("mobile")) && "Failed".equals(t.get("state"))) {
                return t;
            }
        }
        return null;
    }

    /**
     * The code accepted here is the same fixed dmrotp setting for every customer and every
     * request, and no code is generated or sent anywhere; a one-time password, by definition,
     * differs from one use to the next.
     */
    static String otp(ServiceData data) {
        return data.setting("dmrotp", "123456");
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String refuseAmount(BigDecimal amount, Map<String, String> customer) {
        if (amount.compareTo(new BigDecimal("100")) < 0) {
            return "The amount must be at least Rs. 100.";
        }
        if (amount.compareTo(new BigDecimal(customer.get("limit"))) > 0) {
            return "The amount is above the customer's remaining limit of Rs. " + customer.get("limit") + ".";
        }
        return null;
    }

    /** The transfer charge: 1% of the amount, at least Rs. 10. */
    static BigDecimal fee(BigDecimal amount) {
        return amount.movePointLeft(2).max(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP);
    }

    /** Adds a record to the shared "txn" ledger; the member's balance has already moved. */
    static Map<String, String> ledger(ServiceData data, Member m, String service, String number, String operator, BigDecimal amount,
            String status, BigDecimal opening) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("id", data.nextId());
        t.put("mobile", m.mobile);
        t.put("service", service);
        t.put("number", number);
        t.put("operator", operator);
        t.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.put("status", status);
        t.put("date", LocalDateTime.now().format(STAMP));
        t.put("opening", opening.toPlainString());
        t.put("closing", m.balance().toPlainString());
        data.records("txn").add(t);
        return t;
    }
}
