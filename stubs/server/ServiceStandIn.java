// Replaces the service's SOAP/XML web service (service.asmx and OtherService.asmx, the AEPS .ashx
// endpoints), which cannot be reached here, so that the app can be run: a small HTTP server on a
// loopback port that reads the requests the app sends (an <MRREQ> block with a <REQTYPE>, sent in
// a SOAP 1.2 envelope or as the form field sRequest) and answers them from its own data
// (ServiceData) in the shapes that the app's response handlers read. The app reaches it when the
// system property service.url names it (see netlib.ServiceUrl).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server. Each request is answered by the handler registered for its REQTYPE (on), or, for
 * a request without an MRREQ block, for its method or endpoint name (onMethod). The handlers of
 * each part of the app are registered by one class per part (SignInRequests ...).
 */
public final class ServiceStandIn {

    /** Answers one request. */
    public interface Handler {
        Reply answer(Call call);
    }

    /** One request: where it went and what it carries. */
    public static final class Call {
        /** The SOAP method, the method after .asmx/ in the path, or the endpoint name (x.ashx). */
        public final String method;
        public final String path;
        /** The REQTYPE of the MRREQ block, or null when the request has none. */
        public final String type;
        /** The elements of the MRREQ block (tag to text), or the form or SOAP parameters. */
        public final Map<String, String> fields;
        /** The request text: the MRREQ block, or the whole body when there is none. */
        public final String text;
        public final ServiceData data;

        Call(String method, String path, String type, Map<String, String> fields, String text, ServiceData data) {
            this.method = method;
            this.path = path;
            this.type = type;
            this.fields = fields;
            this.text = text;
            this.data = data;
        }

        /** A field of the request, trimmed, or "" when it has none. */
        public String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }

        /**
         * The member whose MOBILENO and SMSPWD the request carries, or null when they name none;
         * the requests a member makes after sign-in all carry both.
         */
        public Member member() {
            if (fields.containsKey("SessionID") && !fields.containsKey("MOBILENO")) {
                return PaymentServiceSession.member(this);
            }
            Member member = data.member(get("MOBILENO"));
            return member != null && member.smsPin.equals(get("SMSPWD")) ? member : null;
        }
    }

    /**
     * An empty element written as <TAG/> has no closing tag, so it is not matched and gives no
     * field, unlike an XML parser, which reads it as an element with empty text.
     */
    private static final Pattern ELEMENT = Pattern.compile("<([A-Za-z_][\\w.-]*)(?:\\s[^>]*)?>(.*?)</\\1>", Pattern.DOTALL);
    private static final Pattern SOAP_BODY = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?([A-Za-z_][\\w.-]*)[^>]*>(.*)</(?:\\w+:)?\\1>", Pattern.DOTALL);

    public final ServiceData data;
    private final Map<String, Handler> byType = new HashMap<>();
    private final Map<String, Handler> byMethod = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private final AtomicInteger answered = new AtomicInteger();
    private HttpServer http;

    public ServiceStandIn(ServiceData data) {
        this.data = data;
        SignInRequests.register(this);
        ReportRequests.register(this);
        LedgerRequests.register(this);
        MemberRequests.register(this);
        ProfileRequests.register(this);
        AccountRequests.register(this);
        HomeRequests.register(this);
        PaymentServiceSession.register(this);
        UtilityRequests.register(this);
        CreditCardRequests.register(this);
        UpiRequests.register(this);
        ComplaintRequests.register(this);
        MoneyTransferRequests.register(this);
        WalletRequests.register(this);
        VoucherRequests.register(this);
        RechargeRequests.register(this);
        AepsRequests.register(this);
        SettingsRequests.register(this);
        FundRequests.register(this);
        TopupRequests.register(this);
        OfflineServiceRequests.register(this);
    }

    /** Answers the requests whose REQTYPE is type with handler. */
    public void on(String type, Handler handler) {
        byType.put(type, handler);
    }

    /** Answers the requests without an MRREQ block that go to this method or endpoint. */
    public void onMethod(String method, Handler handler) {
        byMethod.put(method, handler);
    }

    /** Starts listening on 127.0.0.1 at port (0: a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "ServiceStandIn");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    /** The address to give service.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** True while a request is being answered. */
    public boolean isBusy() {
        return busy.get() > 0;
    }

    /** How many requests have been answered so far. */
    public int answered() {
        return answered.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] out;
            String outType;
            try {
                boolean soap = contentType.contains("soap") || body.trim().startsWith("<?xml") || body.contains("Envelope");
                String method;
                Map<String, String> params = new LinkedHashMap<>();
                if (soap) {
                    Matcher m = SOAP_BODY.matcher(body);
                    if (m.find()) {
                        method = m.group(1);
                        params.putAll(elements(m.group(2)));
                    } else {
                        method = lastSegment(path);
                    }
                } else {
                    method = lastSegment(path);
                    params.putAll(form(exchange.getRequestURI().getRawQuery()));
                    if (contentType.contains("x-www-form-urlencoded")) {
                        params.putAll(form(body));
                    }
                }
                String request = params.get("sRequest");
                if (request != null && soap) {
                    // the app puts the MRREQ block URL-encoded into the SOAP envelope
                    request = URLDecoder.decode(unescape(request), StandardCharsets.UTF_8);
                }
                Call call;
                if (request != null && request.contains("<MRREQ>")) {
                    Map<String, String> fields = elements(request.substring(request.indexOf("<MRREQ>") + 7, request.lastIndexOf("</MRREQ>")));
                    call = new Call(method, path, fields.get("REQTYPE"), fields, request, data);
                } else if (request != null && request.contains("<WAREQ>")) {
                    // the payment services' pages (AppService.asmx) send a WAREQ block and name
                    // the member by the session of the SOAP header (see PaymentServiceSession)
                    // (innermost block: a page that writes its own WAREQ gets it wrapped twice)
                    Map<String, String> fields = elements(request.substring(request.lastIndexOf("<WAREQ>") + 7, request.indexOf("</WAREQ>")));
                    fields.putAll(PaymentServiceSession.header(body));
                    call = new Call(method, path, fields.get("REQTYPE"), fields, request, data);
                } else {
                    call = new Call(method, path, null, params, body, data);
                }
                Reply reply = answer(call);
                String json = request != null && request.contains("<WAREQ>") ? reply.toPlainJson() : reply.toJson();
                System.err.println("[server] " + method + " " + (call.type == null ? "" : call.type + " ")
                        + "-> " + reply.code() + " " + abbreviate(String.valueOf(reply.fields.get("STMSG"))));
                if (path.endsWith(".ashx")) {
                    out = json.getBytes(StandardCharsets.UTF_8);
                    outType = "application/json; charset=utf-8";
                } else if (soap) {
                    out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><"
                            + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(json) + "</" + method + "Result></"
                            + method + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
                    outType = "application/soap+xml; charset=utf-8";
                } else {
                    out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">" + escape(json) + "</string>")
                            .getBytes(StandardCharsets.UTF_8);
                    outType = "text/xml; charset=utf-8";
                }
                exchange.getResponseHeaders().set("Content-Type", outType);
                exchange.sendResponseHeaders(200, out.length);
            } catch (RuntimeException e) {
                System.err.println("[server] " + path + " failed: " + e);
                out = ("Server error: " + e).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(500, out.length);
            }
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            answered.incrementAndGet();
            busy.decrementAndGet();
            exchange.close();
        }
    }

    private Reply answer(Call call) {
        Handler handler = call.type != null ? byType.get(call.type) : byMethod.get(call.method);
        if (handler == null) {
            return Reply.fail("The stand-in does not answer " + (call.type != null ? "REQTYPE " + call.type : call.method) + " yet");
        }
        return handler.answer(call);
    }

    /** The child elements of an XML fragment, tag to unescaped text (nested ones as text). */
    public static Map<String, String> elements(String xml) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = ELEMENT.matcher(xml);
        while (m.find()) {
            fields.put(m.group(1), unescape(m.group(2)));
        }
        return fields;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Only the five named entities are turned back; a numeric character reference such as &#60;
     * stays as written, unlike an XML parser, which resolves it.
     */
    public static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String abbreviate(String text) {
        return text.length() > 60 ? text.substring(0, 57) + "..." : text;
    }

    /**
     * Runs the server on its own: args are the port (default 0, a free one) and the data file
     * (default ServiceData.DEFAULT_FILE); prints the address and serves until stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ServiceData data = args.length > 1 ? ServiceData.load(java.nio.file.Path.of(args[1])) : ServiceData.load();
        ServiceStandIn server = new ServiceStandIn(data);
        server.start(port);
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
