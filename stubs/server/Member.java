// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): one member of
// the service as its data file lists it, with the balance and sign-in state of the running server.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * A member: mobile number (the user id), password, SMS PIN (the SMSPWD that every request after
 * sign-in carries), level, balance, and the other fields of its data line (fname, lname, firm,
 * code, id, city, email, rights ...), read with get.
 */
public final class Member {

    /** Mobile number, password and SMS PIN; a member may change them (see SettingsRequests). */
    public volatile String mobile;
    public volatile String password;
    public volatile String smsPin;
    public final int level;
    public final Map<String, String> fields;
    private BigDecimal balance;
    /** The LOGINLOGID of the open sign-in, or null when signed out. */
    public String loginLogId;

    public Member(Map<String, String> fields) {
        this.fields = fields;
        this.mobile = fields.get("mobile");
        this.password = fields.get("password");
        this.smsPin = fields.get("smspin");
        this.level = Integer.parseInt(fields.getOrDefault("level", "0"));
        this.balance = new BigDecimal(fields.getOrDefault("balance", "0")).setScale(2, RoundingMode.HALF_UP);
    }

    /** A field of the data line, or "" when the line has none. */
    public String get(String key) {
        return fields.getOrDefault(key, "");
    }

    public synchronized BigDecimal balance() {
        return balance;
    }

    /** Adds amount (negative to take) to the balance; refuses to go below zero. */
    public synchronized boolean addBalance(BigDecimal amount) {
        BigDecimal next = balance.add(amount);
        if (next.signum() < 0) {
            return false;
        }
        balance = next.setScale(2, RoundingMode.HALF_UP);
        return true;
    }

    /** The display name: first and last name. */
    public String name() {
        return (get("fname") + " " + get("lname")).trim();
    }
}
