package app.results;

/** Gets the rows of EventUploadManager's outstanding-balance request. */
public interface OutstandingCallback extends callbacks.SummaryListCallback {
}
