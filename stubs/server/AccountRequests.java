// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// a person makes before signing in (forgotten password, membership enquiry).
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GGL (GetGroupList) and GSCM (GetSchemeList), the choices of the registration screen, and
 * MemberRegistration, by which a signed-in member adds a member below itself. FORPAS (ForgotPassword: sends the password of the member with this mobile number by SMS) and
 * MENQ (MembershipEnquiry: records a person's request to become a member). What they record is
 * kept as "sms" and "enquiry" records.
 */
final class AccountRequests {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private AccountRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("FORPAS", AccountRequests::forgotPassword);
        server.on("MENQ", AccountRequests::enquiry);
        server.on("GGL", call -> list(call, "group", "GROUPID", "GROUPNAME"));
        server.on("GSCM", call -> list(call, "scheme", "SCMID", "SCMNAME"));
        server.on("MemberRegistration", AccountRequests::registerMember);
    }

    /**
     * Refuses an unknown number, and an e-mail or SMS PIN given that is not the member's; else
     * "sends" the password to the member's mobile (an sms record).
     */
    static Reply forgotPassword(ServiceStandIn.Call call) {
        Member m = call.data.member(call.get("MOBILENO"));
        if (m == null || !m.mobile.equals(call.get("MOBILENO"))) {
            return Reply.fail("This mobile number is not registered.");
        }
        String email = call.get("EMAIL");
        if (!email.isEmpty() && !email.equalsIgnoreCase(m.get("email"))) {
            return Reply.fail("The e-mail does not match the registered e-mail.");
        }
        String pin = call.get("SMSPWD");
        if (!pin.isEmpty() && !pin.equals(m.smsPin)) {
            return Reply.fail("Invalid SMS PIN.");
        }
        sms(call.data, m.mobile, "Your password is " + m.password);
        return Reply.ok("Your password has been sent to your registered mobile number.");
    }

    /** Records an enquiry; refuses a mobile number that is already a member's or already enquired. */
    static Reply enquiry(ServiceStandIn.Call call) {
        String mobile = call.get("MOBILE");
        if (mobile.length() != 10 || call.get("FNAME").isEmpty()) {
            return Reply.fail("Please give your name and a 10 digit mobile number.");
        }
        if (call.data.member(mobile) != null) {
            return Reply.fail("This mobile number is already registered. Please sign in.");
        }
        for (Map<String, String> e : call.data.records("enquiry")) {
            if (mobile.equals(e.get("mobile"))) {
                return Reply.fail("An enquiry for this mobile number is already pending.");
            }
        }
        Map<String, String> e = new LinkedHashMap<>();
        e.put("id", call.data.nextId());
        e.put("mtype", call.get("MTYPE"));
        e.put("firm", call.get("FIRM"));
        e.put("fname", call.get("FNAME"));
        e.put("lname", call.get("LNAME"));
        e.put("city", call.get("CITY"));
        e.put("mobile", mobile);
        e.put("email", call.get("EMAIL"));
        e.put("refmobile", call.get("REFMOBILE"));
        e.put("date", LocalDateTime.now().format(DATE));
        e.put("status", "Pending");
        call.data.records("enquiry").add(e);
        return Reply.ok("Enquiry registered. Your reference number is " + e.get("id") + ".");
    }

    /** The records of one kind as a list of {idKey, nameKey}, for the member asking. */
    static Reply list(ServiceStandIn.Call call, String kind, String idKey, String nameKey) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> r : call.data.records(kind)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(idKey, r.get("id"));
            item.put(nameKey, r.get("name"));
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No records") : Reply.ok(items);
    }

    /**
     * Adds a member one level below the one asking, with a new password and SMS PIN sent to its
     * mobile by SMS; refuses a number already registered. The values after PC come untagged
     * (P11 state id, P12 id proof, P13 address).
     */
    static Reply registerMember(ServiceStandIn.Call call) {
        Member parent = call.member();
        if (parent == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        String mobile = call.get("MOBILE");
        if (mobile.length() != 10 || call.get("FNAME").isEmpty()) {
            return Reply.fail("Please give the name and a 10 digit mobile number.");
        }
        ServiceData d = call.data;
        if (d.member(mobile) != null) {
            return Reply.fail("This mobile number is already registered.");
        }
        String id = d.nextId();
        Map<String, String> f = new LinkedHashMap<>();
        f.put("mobile", mobile);
        f.put("password", "pw" + id.substring(Math.max(0, id.length() - 4)));
        f.put("smspin", id.substring(Math.max(0, id.length() - 4)));
        f.put("level", Integer.toString(parent.level + 1));
        f.put("balance", "0.00");
        f.put("code", "RT" + id);
        f.put("id", id);
        f.put("parent", parent.mobile);
        f.put("fname", call.get("FNAME"));
        f.put("lname", call.get("LNAME"));
        f.put("firm", call.get("FIRM"));
        f.put("email", call.get("EMAIL"));
        f.put("city", call.get("CITY"));
        f.put("pincode", call.get("PC"));
        f.put("stateid", call.get("P11"));
        f.put("address", call.get("P13"));
        f.put("group", call.get("CIRCLE"));
        f.put("pattern", call.get("OPCODE"));
        f.put("scheme", call.get("SCHEME"));
        f.put("rights", parent.get("rights").isEmpty() ? "" : "401,402,403,404,405,406,407,408");
        Member m = new Member(f);
        synchronized (d) {
            d.members.put(mobile, m);
        }
        sms(d, mobile, "Welcome. Your user id is " + mobile + " and password " + m.password);
        return Reply.ok("Member registered successfully. Member code " + f.get("code") + ".");
    }

    /** An SMS the service sends (kept as an "sms" record: mobile, text, date). */
    static void sms(ServiceData data, String mobile, String text) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("id", data.nextId());
        s.put("mobile", mobile);
        s.put("text", text);
        s.put("date", LocalDateTime.now().format(DATE));
        data.records("sms").add(s);
    }
}
