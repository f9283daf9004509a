// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): the requests
// of the settings screens (change password, SMS PIN and mobile number).
package server;

/**
 * ChangePassword (OLDPWD, NEWPWD), ChangeSMSPin (OLDPIN, NEWPIN) and ChangeMobileNo
 * (OLDMOBILENO, NEWMOBILENO): each checks the old value against the member's and keeps the new
 * one for the rest of the run, so that sign-in and the later requests take only the new one.
 */
final class SettingsRequests {

    private static final String NO_MEMBER = "Invalid mobile number or SMS PIN.";

    private SettingsRequests() {
    }

    static void register(ServiceStandIn server) {
        server.on("ChangePassword", SettingsRequests::changePassword);
        server.on("ChangeSMSPin", SettingsRequests::changePin);
        server.on("ChangeMobileNo", SettingsRequests::changeMobile);
    }

    static Reply changePassword(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String next = call.get("NEWPWD");
        if (!m.password.equals(call.get("OLDPWD"))) {
            return Reply.fail("Old password is wrong.");
        }
        if (next.length() < 4 || next.equals(m.password)) {
            return Reply.fail("The new password must have at least 4 characters and differ from the old one.");
        }
        m.password = next;
        return Reply.ok("Password changed successfully. Please login again with the new password.");
    }

    static Reply changePin(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String next = call.get("NEWPIN");
        if (!m.smsPin.equals(call.get("OLDPIN"))) {
            return Reply.fail("Old SMS PIN is wrong.");
        }
        if (!next.matches("\\d{4}") || next.equals(m.smsPin)) {
            return Reply.fail("The new SMS PIN must have 4 digits and differ from the old one.");
        }
        m.smsPin = next;
        return Reply.ok("SMS PIN changed successfully.");
    }

    static Reply changeMobile(ServiceStandIn.Call call) {
        Member m = call.member();
        if (m == null) {
            return Reply.fail(NO_MEMBER);
        }
        String next = call.get("NEWMOBILENO");
        if (!m.mobile.equals(call.get("OLDMOBILENO"))) {
            return Reply.fail("Old mobile number is wrong.");
        }
        if (!next.matches("[6-9]\\d{9}")) {
            return Reply.fail("Invalid new mobile number.");
        }
        if (!call.data.changeMobile(m, next)) {
            return Reply.fail("This mobile number is already registered.");
        }
        return Reply.ok("Mobile number changed successfully.");
    }
}
