// Replaces the request class of the request builder library (an ANRequest-style request) under
// the name app.tasks.ConfigBuilder.build gives it: it builds an OkHttp request from the builder's
// fields, sends it on a worker thread and hands the answer text or the error to the caller's
// listener on the main thread.
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import errors.NetworkError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import netlib.HttpClients;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request. code is the method (0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH), name the
 * URL, value the tag, flags the priority, data the body (sent with the content type parsedLocale)
 * or else options as form fields, headers the extra headers, locale the HTTP client (the shared
 * one when unset).
 */
public final class ResponseBuilder {

    /** Content type of a body given without one. */
    public static final MediaType DEFAULT_BODY_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ResponseBuilder");
        thread.setDaemon(true);
        return thread;
    });

    public MediaType parsedLocale;
    public int code;
    public int flags;
    public String name;
    public Object value;
    public HashMap headers;
    public HashMap options;
    public HashMap extras;
    public HashMap cookies;
    public HashMap fields;
    public byte[] data;
    public OkHttpClient locale;
    public Object state;
    /** Receives the answer; set by the call that sends the request. */
    public n1.a_2 listener;

    /** Sends the request in the background; the answer goes to the listener. */
    public void getAsString(n1.a_2 listener) {
        this.listener = listener;
        // All requests share one cached pool here and flags plays no part; the request library
        // orders its queue by priority.
        EXECUTOR.execute(this::execute);
    }

    public void execute(n1.a_2 listener) {
        getAsString(listener);
    }

    public void send(n1.a_2 listener) {
        getAsString(listener);
    }

    public void submit(n1.a_2 listener) {
        getAsString(listener);
    }

    public void enqueue(n1.a_2 listener) {
        getAsString(listener);
    }

    /** Sends the request on the calling thread and posts the answer or error to the main thread. */
    public void execute() {
        String answer = null;
        l1.a_2 error = null;
        try {
            OkHttpClient client = locale != null ? locale : HttpClients.client;
            try (Response response = HttpClients.execute(client, buildHttpRequest())) {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                if (response.code() >= 400) {
                    error = new l1.a_2(response.code(), text, NetworkError.RESPONSE_FROM_SERVER_ERROR, null);
                } else {
                    answer = text;
                }
            }
        } catch (IOException | RuntimeException e) {
            error = new l1.a_2(0, null, NetworkError.CONNECTION_ERROR, e);
        }
        deliver(answer, error);
    }

    private void deliver(final String answer, final l1.a_2 error) {
        final n1.a_2 target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                target.f(error);
            } else {
                target.r(answer);
            }
        });
    }

    private Request buildHttpRequest() {
        Request.Builder builder = new Request.Builder().url(name);
        if (value != null) {
            builder.tag(value);
        }
        if (headers != null) {
            for (Object o : headers.entrySet()) {
                Map.Entry header = (Map.Entry) o;
                builder.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        switch (code) {
            case 0:
                return builder.get().build();
            case 2:
                return builder.put(requestBody()).build();
            case 3:
                return builder.delete(requestBody()).build();
            case 4:
                return builder.head().build();
            case 5:
                return builder.patch(requestBody()).build();
            default:
                return builder.post(requestBody()).build();
        }
    }

    private RequestBody requestBody() {
        if (data != null) {
            return RequestBody.create(data, parsedLocale != null ? parsedLocale : DEFAULT_BODY_TYPE);
        }
        FormBody.Builder form = new FormBody.Builder();
        if (options != null) {
            for (Object o : options.entrySet()) {
                Map.Entry field = (Map.Entry) o;
                form.add(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
            }
        }
        return form.build();
    }
}
