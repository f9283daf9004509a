package app.results;

/** The finished callback of EventUploadManager's ledger requests. */
public interface ResultStringCallback extends callbacks.ResultStringCallback {
}
