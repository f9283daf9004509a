// Replaces the request library's string request (a Volley-style request whose answer is text)
// under the name the app's callers use; the callers that named it networking., app.network.,
// app.request., app.requests., request., requests., http. or netrequest.NetworkRequest import this
// one. The SOAP request classes of the app extend it and give the body and its content type.
package network;

import dispatch.RequestQueue;

import errors.ApiException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import retry.RetryPolicy;

/**
 * One request of the queue: method, URL, body, headers, time limit (retryPolicy) and tag, and the
 * two listeners that receive its answer text or its error on the main thread.
 *
 * @param <T> the answer type; the app's requests all answer with text
 */
public class NetworkRequest<T> implements Comparable<NetworkRequest<?>> {

    /** Methods as the callers number them. */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;
    public static final int HEAD = 4;
    public static final int OPTIONS = 5;
    public static final int TRACE = 6;
    public static final int PATCH = 7;

    /** Time limit of a request that was given no retry policy. */
    public static final int DEFAULT_TIMEOUT_MS = 2500;

    public final int method;
    public final String url;
    public final Object listenerLock = new Object();
    public final Object errorLock = new Object();
    public final Object lock = new Object();
    public g1.k_2 jsonListener;
    public g1.j_2 apiListener;
    /** Told when an answer arrives; set by the queue's waiting-request bookkeeping. */
    public Object completeListener;
    public Object tag;
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache = true;
    public RetryPolicy retryPolicy = new RetryPolicy(DEFAULT_TIMEOUT_MS);
    public volatile boolean canceled;
    public boolean responseDelivered;

    public NetworkRequest(int method, g1.j_2 errorListener, g1.k_2 listener, String url) {
        this.method = method;
        this.apiListener = errorListener;
        this.jsonListener = listener;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The key of the answer cache: the URL, preceded by the method for anything but GET. */
    public String getCacheKey() {
        return method == GET ? url : method + "-" + url;
    }

    /** Notes a step of the request's life; kept for debugging only. */
    public void addMarker(String marker) {
    }

    /** Notes an answer that is not the last one. */
    public void markIntermediate(String marker) {
        addMarker(marker);
    }

    public void cancel() {
        synchronized (listenerLock) {
            canceled = true;
            jsonListener = null;
        }
        synchronized (errorLock) {
            apiListener = null;
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Ends the request: the queue forgets it. */
    public void finish(String marker) {
        addMarker(marker);
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    /** Form fields sent as the body when getBody is not overridden; none by default. */
    public Map getParams() {
        return null;
    }

    public String getParamsEncoding() {
        return "UTF-8";
    }

    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    public String getBodyContentType() {
        return getContentType();
    }

    /** The form fields of getParams, URL-encoded, or null when there are none. */
    public byte[] getBody() {
        Map params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        String encoding = getParamsEncoding();
        StringBuilder encoded = new StringBuilder();
        try {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException("Request params must not contain null: " + entry);
                }
                encoded.append(URLEncoder.encode(entry.getKey().toString(), encoding));
                encoded.append('=');
                encoded.append(URLEncoder.encode(entry.getValue().toString(), encoding));
                encoded.append('&');
            }
            return encoded.toString().getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + encoding, e);
        }
    }

    public int getTimeoutMs() {
        return retryPolicy.getCurrentTimeout();
    }

    /** Hands the answer text to the answer listener (main thread). */
    public void deliverResponse(String response) {
        g1.k_2 listener;
        synchronized (listenerLock) {
            listener = jsonListener;
        }
        if (listener != null) {
            listener.q(response);
        }
    }

    /** Hands the error to the error listener (main thread). */
    public void deliverError(ApiException error) {
        g1.j_2 listener;
        synchronized (errorLock) {
            listener = apiListener;
        }
        if (listener != null) {
            listener.k(error);
        }
    }

    @Override
    public int compareTo(NetworkRequest<?> other) {
        return Integer.compare(sequence, other.sequence);
    }
}
