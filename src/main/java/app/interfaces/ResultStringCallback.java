package app.interfaces;

/** The finished callback of a request task under the name this class uses. */
public interface ResultStringCallback extends app.results.ResultStringCallback {
}
