// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the complaint screens (register a complaint, ask for its status).
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ComplaintRegister (the member's complaint: CTYPE, the index of the app's complaint categories,
 * and DESCRIPTION) and CMPST (GetComplaintStatus: by COMPLAINTID, by complaint date CDATE, or all
 * of the member's complaints when both are empty). Complaints are kept as "complaint" records.
 */
final class ComplaintRequests {

    /** The app's complaint categories (R.array.complaints) by the index the app sends. */
    static final String[] TYPES = {"Select", "Recharge not received", "Wrong recharge", "Refund not received",
            "Balance not updated", "Other"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter INPUT_DAY = DateTimeFormatter.ofPattern("d/M/yyyy");

    private ComplaintRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("ComplaintRegister", ComplaintRequests::register);
        server.on("CMPST", ComplaintRequests::status);
    }

    static Reply register(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        int type;
        try {
            type = Integer.parseInt(call.get("CTYPE"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type <= 0 || type >= TYPES.length) {
            return Reply.fail("Please select a complaint type.");
        }
        if (call.get("DESCRIPTION").isEmpty()) {
            return Reply.fail("Please describe the complaint.");
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("id", call.data.nextId());
        c.put("mobile", m.mobile);
        c.put("type", TYPES[type]);
        c.put("description", call.get("DESCRIPTION"));
        c.put("status", "Pending");
        c.put("date", LocalDate.now().format(DAY));
        c.put("reply", "");
        call.data.records("complaint").add(c);
        return Reply.ok("Complaint registered successfully. Complaint ID: " + c.get("id"));
    }

    static Reply status(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Invalid mobile number or SMS PIN.");
        }
        String id = call.get("COMPLAINTID");
        String day = "";
        if (!call.get("CDATE").isEmpty()) {
            try {
                day = LocalDate.parse(call.get("CDATE"), INPUT_DAY).format(DAY);
            } catch (DateTimeParseException e) {
                return Reply.fail("Invalid complaint date.");
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> c : call.data.records("complaint")) {
            if (c.get("mobile").equals(m.mobile) && (id.isEmpty() || id.equals(c.get("id"))) && (day.isEmpty() || day.equals(c.get("date")))) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("COMPLAINTID", c.get("id"));
                row.put("COMPLAINTDATE", c.get("date"));
                row.put("COMPLAINTTYPE", c.get("type"));
                row.put("DESCRIPTION", c.get("description"));
                row.put("STATUS", c.get("status"));
                row.put("REPLY", c.get("reply"));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? Reply.fail("No complaint found.") : Reply.ok(rows);
    }
}
