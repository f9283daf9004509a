// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the sessions
// of the payment services' pages, which the access key request (NWGAK) opens and whose id and
// key every request to AppService.asmx carries in its SOAP header instead of a mobile number.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The open sessions (session id to member and access key) of the running server, and the
 * requests of the payment services' home page: NPWAGAM (NPWA_GetAppMenu, the services the member
 * may use there), NPWAGNL (its news) and NPWASC (NPWA_SessionClose).
 */
public final class PaymentServiceSession {

    /** The payment services' codes (NPHomePage.getServiceCodes, NPReportList.getReportTypeIds) a member has unless its data line gives "nprights". */
    static final String ALL_RIGHTS = "101,111,121,131,141,151,161,181,171,901,501,502,503,911,912,913,917,918,919,920,921";

    private static final Pattern HEADER = Pattern.compile("<(SessionID|AccessKey)>(.*?)</\\1>", Pattern.DOTALL);
    private static final Map<ServiceData, Map<String, String[]>> OPEN = new ConcurrentHashMap<>();

    private PaymentServiceSession() {
    }

    static void register(ServiceStandIn server) {
        server.on("NPWAGAM", PaymentServiceSession::appMenu);
        server.on("NPWAGNL", PaymentServiceSession::news);
        server.on("NPWASC", PaymentServiceSession::sessionClose);
    }

    static Reply appMenu(ServiceStandIn.Call call) {
        Member m = member(call);
        if (m == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        return Reply.ok("Success").put("MRIGHTS", m.get("nprights").isEmpty() ? ALL_RIGHTS : m.get("nprights"));
    }

    static Reply news(ServiceStandIn.Call call) {
        if (member(call) == null) {
            return Reply.fail("Session expired. Please open the services again.");
        }
        List<Map<String, String>> items = new ArrayList<>();
        for (Map<String, String> n : call.data.records("news")) {
            items.add(Map.of("NEWSID", n.getOrDefault("id", ""), "NEWS", n.getOrDefault("text", "")));
        }
        return items.isEmpty() ? Reply.fail("No news") : Reply.ok(items);
    }

    static Reply sessionClose(ServiceStandIn.Call call) {
        if (member(call) == null) {
            return Reply.fail("Session expired.");
        }
        close(call);
        return Reply.ok("Session closed");
    }

    /** Opens a session for member with this id and access key. */
    public static void open(ServiceData data, String sessionId, String accessKey, Member member) {
        OPEN.computeIfAbsent(data, d -> new ConcurrentHashMap<>()).put(sessionId, new String[]{accessKey, member.mobile});
    }

    /** Ends the session the call names (NPWA_SessionClose). */
    public static void close(ServiceStandIn.Call call) {
        OPEN.getOrDefault(call.data, Map.of()).remove(call.get("SessionID"));
    }

    /** The member of the session the call's header names, or null when its id or key is unknown. */
    public static Member member(ServiceStandIn.Call call) {
        String[] session = OPEN.getOrDefault(call.data, Map.of()).get(call.get("SessionID"));
        return session != null && session[0].equals(call.get("AccessKey")) ? call.data.member(session[1]) : null;
    }

    /** The SessionID and AccessKey of a SOAP header. */
    static Map<String, String> header(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = HEADER.matcher(body);
        while (m.find()) {
            fields.put(m.group(1), ServiceStandIn.unescape(m.group(2)).trim());
        }
        return fields;
    }
}
