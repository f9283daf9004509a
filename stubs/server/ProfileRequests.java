// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the profile and KYC screens.
package server;

import java.util.Map;

/**
 * EditMyProfile (FIRM, FNAME, LNAME, ADD, EMAIL, ALTMOB, AREA, STATEID, PIN, PAN) changes the
 * member's profile; MKU (MemberKYCUpload: MCODE the member, PAN/PANI the PAN number and image, ACN
 * with ACI/ACBI the Aadhaar number and its two sides, DLN, ECN, GST with their images) takes the
 * KYC documents (kept as records "kycdoc": each given image with its number and type) and marks
 * the member's KYC as submitted, refusing a PAN or Aadhaar number of the wrong form, a submission
 * without a second document's number and one without the PAN image.
 * NPWAGAI (NPWA_GetAgentInfo) and NPWAUAI (NPWA_UpdateAgentInfo) read and change the member's
 * agent profile of the payment services (NPEditeProfile), with its KYC state.
 */
final class ProfileRequests {

    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";

    private ProfileRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("EditMyProfile", ProfileRequests::editProfile);
        server.on("MKU", ProfileRequests::kycUpload);
        server.on("NPWAGAI", ProfileRequests::agentInfo);
        server.on("NPWAUAI", ProfileRequests::updateAgentInfo);
    }

    static Reply editProfile(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        if (call.get("FNAME").isEmpty() || call.get("LNAME").isEmpty() || call.get("ADD").isEmpty()) {
            return Reply.fail("First name, last name and address are required.");
        }
        if (!call.get("PIN").matches("[1-9][0-9]{5}")) {
            return Reply.fail("Invalid pincode.");
        }
        if (!call.get("PAN").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Reply.fail("Invalid PAN number.");
        }
        Map<String, String> f = m.fields;
        synchronized (m) {
            f.put("fname", call.get("FNAME"));
            f.put("lname", call.get("LNAME"));
            f.put("address", call.get("ADD"));
            f.put("pincode", call.get("PIN"));
            f.put("pan", call.get("PAN").toUpperCase());
            if (!call.get("FIRM").isEmpty()) {
                f.put("firm", call.get("FIRM"));
            }
            if (!call.get("EMAIL").isEmpty()) {
                f.put("email", call.get("EMAIL"));
            }
            if (!call.get("STATEID").isEmpty()) {
                f.put("stateid", call.get("STATEID"));
            }
            f.put("altmobile", call.get("ALTMOB"));
            f.put("area", call.get("AREA"));
        }
        return Reply.ok("Profile updated successfully.");
    }

    static Reply kycUpload(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        Member whose = m;
        String code = call.get("MCODE");
        if (!code.isEmpty() && !code.equals(m.get("id")) && !code.equalsIgnoreCase(m.get("code"))) {
            whose = null;
            for (Member c : MemberRequests.children(call.data, m)) {
                if (code.equals(c.get("id")) || code.equalsIgnoreCase(c.get("code"))) {
                    whose = c;
                }
            }
            if (whose == null) {
                return Reply.fail("Invalid member.");
            }
        }
        if ("1".equals(whose.get("kyc"))) {
            return Reply.fail("KYC is already approved for this member.");
        }
        if (!call.get("PAN").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Reply.fail("Invalid PAN number.");
        }
        if (!call.get("ACN").isEmpty() && !call.get("ACN").matches("[2-9][0-9]{11}")) {
            return Reply.fail("Invalid Aadhaar number.");
        }
        if (call.get("ACN").isEmpty() && call.get("DLN").isEmpty() && call.get("ECN").isEmpty() && call.get("GST").isEmpty()) {
            return Reply.fail("Please give the Aadhaar card, driving licence, election card or GST number.");
        }
        if (call.get("PANI").isEmpty()) {
            return Reply.fail("Please attach the PAN card image.");
        }
        // each document given (its number, image and image type) is kept for the review
        String[][] documents = {{"pan", "PAN", "PANI", "PANE"}, {"aadhaar", "ACN", "ACI", "ACE"}, {"aadhaar back", "ACN", "ACBI", "ACBE"},
            {"driving licence", "DLN", "DLI", "DLE"}, {"election card", "ECN", "ECI", "ECE"}, {"gst", "GST", "GSTI", "GSTE"}};
        for (String[] d : documents) {
            if (!call.get(d[2]).isEmpty()) {
                Map<String, String> doc = new java.util.LinkedHashMap<>();
                doc.put("id", call.data.nextId());
                doc.put("mobile", whose.mobile);
                doc.put("document", d[0]);
                doc.put("number", call.get(d[1]));
                doc.put("type", call.get(d[3]));
                doc.put("image", call.get(d[2]).replaceAll("\\s", ""));
                doc.put("status", "Submitted");
                call.data.records("kycdoc").add(doc);
            }
        }
        synchronized (whose) {
            whose.fields.put("pan", call.get("PAN").toUpperCase());
            whose.fields.put("aadhaar", call.get("ACN"));
            whose.fields.put("kyc", "2");
            whose.fields.put("kycmsg", "Your KYC documents are under review.");
        }
        return Reply.ok("KYC documents uploaded successfully. They will be verified shortly.");
    }

    static Reply agentInfo(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the payment services again.");
        }
        Map<String, Object> agent = new java.util.LinkedHashMap<>();
        agent.put("FRNM", m.get("fname"));
        agent.put("AGTCD", m.get("code"));
        agent.put("AGTNM", m.name());
        agent.put("MOBNO", m.mobile);
        agent.put("ADD", m.get("address"));
        agent.put("STTID", m.get("stateid"));
        agent.put("CITY", m.get("city"));
        agent.put("PINCD", m.get("pincode"));
        agent.put("PANNO", m.get("pan"));
        agent.put("ADRNO", m.get("aadhaar"));
        agent.put("STATUS", m.get("status").isEmpty() ? "Active" : m.get("status"));
        agent.put("KYCST", m.get("kyc").isEmpty() ? "0" : m.get("kyc"));
        agent.put("KYCSTMSG", m.get("kycmsg").isEmpty() ? ("1".equals(m.get("kyc")) ? "KYC approved" : "KYC pending") : m.get("kycmsg"));
        agent.put("EMLID", m.get("email"));
        agent.put("PANNM", m.get("panname").isEmpty() ? m.name() : m.get("panname"));
        agent.put("PANDOB", m.get("bdate"));
        return Reply.ok(agent);
    }

    static Reply updateAgentInfo(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail("Session expired. Please open the payment services again.");
        }
        if (!call.get("PANNO").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Reply.fail("Invalid PAN number.");
        }
        if (!call.get("ADRNO").matches("[2-9][0-9]{11}")) {
            return Reply.fail("Invalid Aadhaar number.");
        }
        if (!call.get("PINCD").matches("[1-9][0-9]{5}")) {
            return Reply.fail("Invalid pincode.");
        }
        synchronized (m) {
            m.fields.put("address", call.get("ADD"));
            m.fields.put("stateid", call.get("STTID"));
            m.fields.put("city", call.get("CITY"));
            m.fields.put("pincode", call.get("PINCD"));
            m.fields.put("pan", call.get("PANNO").toUpperCase());
            m.fields.put("aadhaar", call.get("ADRNO"));
            m.fields.put("email", call.get("EMLID"));
            m.fields.put("panname", call.get("PANNM"));
            m.fields.put("bdate", call.get("PANDOB"));
            if (!"1".equals(m.get("kyc"))) {
                m.fields.put("kyc", "2");
                m.fields.put("kycmsg", "Your KYC documents are under review.");
            }
        }
        return Reply.ok("Agent details updated successfully.");
    }
}
