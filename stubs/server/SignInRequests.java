// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of signing in, the home screen and signing out.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * LOGIN (DoLogin), LOGOUT (DoLogout), NWGAK (the access key of the payment services, GetAccessKey
 * on OtherService.asmx), GNL (the news of the home screen), BAL (GetBalance) and GSTL (the state
 * list that the home screen loads once) and GOL (the operator list the home screen stores once).
 */
final class SignInRequests {

    private SignInRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("LOGIN", SignInRequests::login);
        server.on("LOGOUT", SignInRequests::logout);
        server.on("NWGAK", SignInRequests::accessKey);
        server.on("GNL", SignInRequests::news);
        server.on("BAL", SignInRequests::balance);
        server.on("GSTL", SignInRequests::states);
        server.on("GOL", SignInRequests::operators);
    }

    /** Checks user id (mobile number or member code) and password; answers the member's profile. */
    static Reply login(ServiceStandIn.Call call) {
        Member m = call.data.member(call.get("USERID"));
        if (m == null) {
            return Reply.fail("Invalid User ID. This member is not registered.");
        }
        if (!m.password.equals(call.get("PWD"))) {
            return Reply.fail("Invalid Password. Please try again.");
        }
        if (m.get("status").equalsIgnoreCase("blocked")) {
            return Reply.fail("Your account is blocked. Please contact customer care.");
        }
        m.loginLogId = call.data.nextId();
        ServiceData d = call.data;
        Member parent = d.member(m.get("parent"));
        return Reply.ok("Login Successful")
                .put("MRIGHTS", m.get("rights"))
                .put("BAL", m.balance())
                .put("MEMBERCODE", m.get("code"))
                .put("FNAME", m.get("fname"))
                .put("LNAME", m.get("lname"))
                .put("BDATE", m.get("bdate"))
                .put("COMM", m.get("comm").isEmpty() ? "0" : m.get("comm"))
                .put("CITY", m.get("city"))
                .put("EMAIL", m.get("email"))
                .put("PATTERN", m.get("pattern"))
                .put("FIRM", m.get("firm"))
                .put("ADD", m.get("address"))
                .put("MOBNO", m.mobile)
                .put("SMSPWD", m.smsPin)
                .put("SMSTO", d.setting("smsto", ""))
                .put("MEMBERTYPE", Integer.toString(m.level))
                .put("MEMBERID", m.get("id"))
                .put("LOGINLOGID", m.loginLogId)
                .put("SMSPINREQ", m.get("pinreq").equals("1"))
                .put("CUNO", d.setting("cuno", ""))
                .put("CUEMAIL", d.setting("cuemail", ""))
                .put("CUSITE", d.setting("cusite", ""))
                .put("CUADD1", d.setting("cuadd1", ""))
                .put("CUADD2", d.setting("cuadd2", ""))
                .put("CUADD3", d.setting("cuadd3", ""))
                .put("CUCITY", d.setting("cucity", ""))
                .put("CUSTATE", d.setting("custate", ""))
                .put("PARENTID", parent == null ? "" : parent.get("id"))
                .put("PARENTFIRM", parent == null ? "" : parent.get("firm"))
                .put("RTLEVEL", d.setting("rtlevel", "5"))
                .put("CWT", d.setting("cwt", "0"))
                .put("CTI", d.setting("cti", "0"))
                .put("VER", d.setting("ver", "1"))
                .put("MVER", d.setting("mver", "1"))
                .put("PATH", d.setting("path", ""))
                .put("PGS", d.setting("pgs", "0"))
                .put("OS", d.setting("os", "0"))
                .put("AN", d.setting("an", ""))
                .put("PCN", d.setting("pcn", ""))
                .put("STID", Integer.parseInt(m.get("stateid").isEmpty() ? "0" : m.get("stateid")))
                .put("PC", m.get("pincode"))
                .put("WT", Integer.parseInt(d.setting("wt", "1")))
                .put("CHN", Integer.parseInt(d.setting("chn", "0")))
                .put("KYCS", m.get("kyc").isEmpty() ? "0" : m.get("kyc"))
                .put("KYCM", m.get("kycmsg"))
                .put("ATS", 1)
                .put("CTCS", 0)
                .put("OTP", 0)
                .put("DEVID", m.get("device"));
    }

    /** Ends the sign-in that LOGINLOGID names. */
    static Reply logout(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        if (m.loginLogId == null || !m.loginLogId.equals(call.get("LOGINLOGID"))) {
            return Reply.fail("No open sign-in to end.");
        }
        m.loginLogId = null;
        return Reply.ok("Logout Successfully");
    }

    /** A session id and access key for the payment services' pages, good for 30 minutes. */
    static Reply accessKey(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        String session = call.data.nextId();
        String key = Integer.toHexString((m.mobile + session).hashCode()).toUpperCase();
        PaymentServiceSession.open(call.data, "S" + session, key, m);
        return Reply.ok("Access key generated")
                .put("SESSIONID", "S" + session)
                .put("ACCESSKEY", key)
                .put("ACCESSTO", java.time.LocalDateTime.now().plusMinutes(30).withNano(0).toString().replace('T', ' '));
    }

    /** The member's balances (GetBalance): main balance, discount balance and outstanding. */
    static Reply balance(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        Map<String, Object> balances = new LinkedHashMap<>();
        balances.put("BALANCE", m.balance());
        balances.put("DISCOUNT", m.get("discount").isEmpty() ? "0.00" : m.get("discount"));
        balances.put("OS", m.get("outstanding").isEmpty() ? "0.00" : m.get("outstanding"));
        return Reply.ok(balances);
    }

    /** The states of the data file (GetStateList), for the forms that ask for a state. */
    static Reply states(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> s : call.data.records("state")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("STID", Integer.parseInt(s.get("id")));
            item.put("STNM", s.get("name"));
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No states") : Reply.ok(items);
    }

    /**
     * The operators of the data file (GetOperatorList), which the home screen stores on first
     * entry for the recharge screens; SERTYPE 1 prepaid, 2 DTH, 3 postpaid.
     */
    static Reply operators(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> o : call.data.records("operator")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SERID", o.get("id"));
            item.put("SERNAME", o.get("name"));
            item.put("SMSCODE", o.get("smscode"));
            item.put("SERTYPE", o.get("type"));
            item.put("OPRID", o.getOrDefault("oprid", o.get("id")));
            item.put("SERVICEMODE", o.getOrDefault("mode", "1"));
            item.put("LINK", o.getOrDefault("link", ""));
            item.put("UB", Integer.parseInt(o.getOrDefault("ub", "0")));
            item.put("OPRHELPLINE", o.getOrDefault("helpline", ""));
            items.add(item);
        }
        return items.isEmpty() ? Reply.fail("No operators") : Reply.ok(items);
    }

    /** The news lines of the data file. */
    static Reply news(ServiceStandIn.Call call) {
        if (call.member() == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, String>> news = call.data.records("news");
        if (news.isEmpty()) {
            return Reply.fail("No news");
        }
        List<Map<String, String>> items = new ArrayList<>();
        for (Map<String, String> n : news) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("NEWSID", n.getOrDefault("id", ""));
            item.put("NEWS", n.getOrDefault("text", ""));
            items.add(item);
        }
        return Reply.ok(items);
    }
}
