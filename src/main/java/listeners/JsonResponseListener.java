package listeners;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the JSON reply of a SOAP call (MainActivity.callSoapService and the requests of the
 * payment-service screens).
 */
public interface JsonResponseListener {
    /**
     * May throw JSON or I/O errors, which the caller must handle.
     */
    void onResponse(JSONObject response) throws JSONException, java.io.IOException;
}
