// Replaces two parts of the request library that AppController builds under this one name: the
// network part that sends a request over HTTP (built from an HTTP stack; here OkHttp through
// netlib.HttpClients) and the supplier of the cache folder (built from a kind and a context).
package networking;

import android.content.Context;

import errors.ApiException;
import errors.NetworkException;
import errors.ResponseException;
import errors.ServerException;
import errors.TimeoutException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import netlib.HttpClients;

import network.NetworkRequest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a queued request over HTTP and turns the reply into answer text or an error.
 */
public class ResponseDelivery {

    /** Charset of an answer whose content type names none. */
    public static final String DEFAULT_CHARSET = "ISO-8859-1";

    public final Object stack;
    public final Context context;

    /** The network part. */
    public ResponseDelivery(Object stack) {
        this.stack = stack;
        this.context = null;
    }

    /** The cache-folder supplier. */
    public ResponseDelivery(int kind, Context context) {
        this.stack = null;
        this.context = context;
    }

    /**
     * Sends the request, repeating it as its retry policy allows, and returns the answer text.
     * Errors: no answer in time gives the timeout error, no connection the no-connection error,
     * HTTP 401/403 the authentication error, any other status outside 2xx the server error.
     */
    public String performRequest(NetworkRequest<?> request) throws ApiException {
        while (true) {
            Response response = null;
            try {
                int timeoutMs = request.getTimeoutMs();
                OkHttpClient client = HttpClients.client.newBuilder()
                        .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .build();
                response = HttpClients.execute(client, buildHttpRequest(request));
                int statusCode = response.code();
                ResponseBody body = response.body();
                byte[] data = body == null ? new byte[0] : body.bytes();
                if (statusCode >= 200 && statusCode <= 299) {
                    return new String(data, charsetOf(response.header("Content-Type")));
                }
                if (statusCode == 401 || statusCode == 403) {
                    // errors.ServerException is the authentication failure.
                    request.retryPolicy.retry(new ServerException());
                    continue;
                }
                // errors.TimeoutException is the server error.
                throw new TimeoutException();
            } catch (SocketTimeoutException e) {
                // errors.ResponseException is the timeout.
                request.retryPolicy.retry(new ResponseException(e));
            } catch (IOException e) {
                // errors.NetworkException is the missing connection.
                throw new NetworkException(e);
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        }
    }

    private static Request buildHttpRequest(NetworkRequest<?> request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        Map headers = request.getHeaders();
        if (headers != null) {
            for (Object o : headers.entrySet()) {
                Map.Entry header = (Map.Entry) o;
                builder.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        byte[] body = null;
        MediaType type = null;
        switch (request.method) {
            case NetworkRequest.GET:
                return builder.get().build();
            case NetworkRequest.DELETE:
                return builder.delete().build();
            case NetworkRequest.HEAD:
                return builder.head().build();
            case NetworkRequest.OPTIONS:
                return builder.method("OPTIONS", null).build();
            case NetworkRequest.TRACE:
                return builder.method("TRACE", null).build();
            default:
                body = request.getBody();
                if (body == null) {
                    body = new byte[0];
                } else {
                    type = MediaType.parse(request.getBodyContentType());
                }
                break;
        }
        RequestBody requestBody = RequestBody.create(body, type);
        if (request.method == NetworkRequest.PUT) {
            return builder.put(requestBody).build();
        }
        if (request.method == NetworkRequest.PATCH) {
            return builder.patch(requestBody).build();
        }
        return builder.post(requestBody).build();
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    try {
                        return Charset.forName(pair[1].trim().replace("\"", ""));
                    } catch (RuntimeException ignored) {
                        break;
                    }
                }
            }
        }
        return Charset.forName(DEFAULT_CHARSET);
    }
}
