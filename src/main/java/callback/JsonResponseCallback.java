package callback;

/** The SOAP-call JSON listener ({@link listeners.JsonResponseListener}) under the name this class uses. */
public interface JsonResponseCallback extends listeners.JsonResponseListener {
}
