// Part of the replacement of the networking library (see HttpClients): the one setting that
// points every request of the app at another server, such as the stand-in of the service's web
// service (server.ServiceStandIn), which the app cannot otherwise reach here.
package netlib;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * When the system property service.url is set (for example http://127.0.0.1:8642), every request
 * goes to its scheme, host and port instead, keeping its own path and query; unset, the code's
 * URLs stay.
 */
public final class ServiceUrl {

    public static final String PROPERTY = "service.url";

    private ServiceUrl() {
    }

    public static Request rewrite(Request request) {
        String setting = System.getProperty(PROPERTY);
        HttpUrl target = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }
}
