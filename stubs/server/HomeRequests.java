// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the home screen's drawer.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GSMSL (GetSMSList: the SMS messages the service sent the member, newest first, shown by the
 * drawer's Notifications). The messages are the "sms" records (mobile, text) that other requests add.
 * UpdateToken (the member's push messaging token, sent by the screens' token_send receiver).
 */
final class HomeRequests {

    private HomeRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("GSMSL", HomeRequests::smsList);
        server.on("UpdateToken", HomeRequests::token);
    }

    /** UpdateToken: keeps the member's push messaging token (TOKEN), where the pushes are sent. */
    static Reply token(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        if (call.get("TOKEN").isEmpty()) {
            return Reply.fail("Token is required.");
        }
        m.fields.put("token", call.get("TOKEN"));
        return Reply.ok("Token updated successfully.");
    }

    static Reply smsList(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> s : call.data.records("sms")) {
            if (m.mobile.equals(s.get("mobile"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("SMSID", s.get("id"));
                item.put("TEXT", s.get("text"));
                items.add(0, item);
            }
        }
        return items.isEmpty() ? Reply.fail("No messages") : Reply.ok(items);
    }
}
