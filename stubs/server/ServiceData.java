// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): its data,
// read from a small text file in stubs/server and kept in memory while the server runs, so that
// what a request changes (a balance, a sign-in) holds for the rest of the run.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The members, the settings and the other records of the data file. Each line of the file is a
 * kind and tab-separated key=value fields ("member", "setting", "news", ...); # starts a comment.
 * Members are found by mobile number or member code; other kinds are kept as lists of records.
 */
public final class ServiceData {

    /** The data file that comes with the stand-in, relative to the project folder. */
    public static final String DEFAULT_FILE = "stubs/server/service-data.tsv";

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, String> settings = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis() / 1000 % 1000000);

    /** Reads the file named by the system property service.data, or the default file. */
    public static ServiceData load() throws IOException {
        return load(Path.of(System.getProperty("service.data", DEFAULT_FILE)));
    }

    public static ServiceData load(Path file) throws IOException {
        ServiceData data = new ServiceData();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t");
            Map<String, String> fields = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq > 0) {
                    fields.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
                }
            }
            String kind = parts[0].trim();
            if (kind.equals("member")) {
                Member member = new Member(fields);
                data.members.put(member.mobile, member);
            } else if (kind.equals("setting")) {
                data.settings.putAll(fields);
            } else {
                data.records(kind).add(fields);
            }
        }
        return data;
    }

    /** The member with this mobile number or member code, or null. */
    public synchronized Member member(String userId) {
        if (userId == null) {
            return null;
        }
        String id = userId.trim();
        Member member = members.get(id);
        if (member != null) {
            return member;
        }
        for (Member m : members.values()) {
            if (m.get("code").equalsIgnoreCase(id)) {
                return m;
            }
        }
        return null;
    }

    /** Gives member a new mobile number (its user id from now on); false when another has it. */
    public synchronized boolean changeMobile(Member member, String mobile) {
        if (members.containsKey(mobile)) {
            return false;
        }
        members.remove(member.mobile);
        member.mobile = mobile;
        members.put(mobile, member);
        return true;
    }

    /** The records of one kind, in file order (a live list: a request may add to it). */
    public synchronized List<Map<String, String>> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public String setting(String key, String fallback) {
        return settings.getOrDefault(key, fallback);
    }

    /** A new number for a sign-in, a transaction or a request; unique for the run. */
    public String nextId() {
        return Long.toString(serial.incrementAndGet());
    }
}
