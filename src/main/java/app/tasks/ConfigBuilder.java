/*
 * Collects request settings in public fields, and build() copies them into a new ResponseBuilder,
 * where four of them fall back to an alternate field when null and the content-type string is
 * parsed into a MediaType. mergeJson adds an object's properties to the options map through a Gson
 * converter that is created once and kept in a static field.
 */
package app.tasks;

import com.google.gson.Gson;

import com.google.android.gms.internal.measurement.G1_2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class ConfigBuilder {
    public int code;
    public String name;
    public Object value;
    public int flags;
    public String localeTag;
    public OkHttpClient locale;
    public byte[] data;
    public HashMap options;
    public HashMap cookies;
    public HashMap headers;
    public HashMap extras;
    public HashMap fields;
    // Some callers set the content type, body, tag, priority and client under these names; build()
    // reads them (the priority changes nothing).
    public String contentType;
    public byte[] body;
    public Object tag, soapAction, requestTag;
    public int priority, requestFlag, requestMethod;
    public OkHttpClient httpClient;

    public final ResponseBuilder build() {
        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.parsedLocale = null;
        responseBuilder.code = code;
        responseBuilder.flags = flags;
        responseBuilder.name = name;
        // localeTag wins over contentType when both are set; with neither, parsedLocale stays
        // null.
        String str = localeTag != null ? localeTag : contentType;
        // Takes the first non-null of value, tag, soapAction and requestTag; if all are null the
        // result is null.
        responseBuilder.value = value != null ? value : tag != null ? tag : soapAction != null ? soapAction : requestTag;
        responseBuilder.headers = headers;
        responseBuilder.options = options;
        responseBuilder.extras = extras;
        responseBuilder.cookies = cookies;
        responseBuilder.fields = fields;
        responseBuilder.data = data != null ? data : body;
        responseBuilder.locale = locale != null ? locale : httpClient;
        responseBuilder.state = null;
        if (str != null) {
            // MediaType.parse returns null for a malformed string, so parsedLocale can still be
            // null after this.
            responseBuilder.parsedLocale = MediaType.parse(str);
        }
        return responseBuilder;
    }

    // Converts the object to JSON and back into a map, then merges its entries into options
    public final void mergeJson(Object obj) {
        HashMap hashMap = options;
        // The converter lives in a static field of G1_2, so the first call creates it and later
        // calls reuse it.
        if (G1_2.jsonConverter == null) {
            G1_2.jsonConverter = new f_2(29, new Gson());
        }
        f_2 converter = G1_2.jsonConverter;
        converter.getClass();
        HashMap parsed;
        try {
            Type mapType = new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() { }.getType();
            Gson json = (Gson) converter.t;
            parsed = (HashMap) json.fromJson(json.toJson(obj), mapType);
        } catch (Exception e) {
            e.printStackTrace();
            parsed = new HashMap<>();
        }
        // options must be non-null here; keys already present are overwritten by the object's
        // values.
        hashMap.putAll(parsed);
    }
}
