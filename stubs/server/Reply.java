// Part of the stand-in for the service's SOAP/XML web service (see ServiceStandIn): one answer,
// the JSON object {"MRRESP":{...}} that the app's response handlers cut out of the reply and read.
package server;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one MRRESP answer, in the order they are put; STCODE 0 is success, any other
 * code a refusal whose STMSG the app shows.
 */
public final class Reply {

    public final Map<String, Object> fields = new LinkedHashMap<>();
    /** When set, the answer is this text as it stands instead of {"MRRESP":fields}. */
    private String raw;

    private Reply(int code, Object message) {
        fields.put("STCODE", code);
        fields.put("STMSG", message);
    }

    public static Reply ok(Object message) {
        return new Reply(0, message);
    }

    public static Reply fail(String message) {
        return new Reply(1, message);
    }

    /** An answer with another STCODE than 0 or 1, for the app's handlers that tell several apart. */
    public static Reply status(int code, Object message) {
        return new Reply(code, message);
    }

    /** An answer that is not an MRRESP object, such as the JSON of an .ashx endpoint. */
    public static Reply raw(String text) {
        Reply reply = new Reply(0, "");
        reply.raw = text;
        return reply;
    }

    public Reply put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public int code() {
        return ((Number) fields.get("STCODE")).intValue();
    }

    public String toJson() {
        if (raw != null) {
            return raw;
        }
        StringBuilder out = new StringBuilder("{\"MRRESP\":");
        write(fields, out);
        return out.append('}').toString();
    }

    /**
     * The answer as the payment services' pages (AppService.asmx, a WAREQ request) read it: the
     * fields as one JSON object, not wrapped in MRRESP.
     */
    public String toPlainJson() {
        if (raw != null) {
            return raw;
        }
        StringBuilder out = new StringBuilder();
        write(fields, out);
        return out.toString();
    }

    /** Writes a value (text, number, boolean, map, collection or null) as JSON. */
    public static void write(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                quote(String.valueOf(entry.getKey()), out);
                out.append(':');
                write(entry.getValue(), out);
            }
            out.append('}');
        } else if (value instanceof Collection) {
            out.append('[');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(item, out);
            }
            out.append(']');
        } else if (value instanceof BigDecimal) {
            quote(((BigDecimal) value).toPlainString(), out);
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            quote(value.toString(), out);
        }
    }

    private static void quote(String text, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
