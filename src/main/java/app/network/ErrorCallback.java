package app.network;

/** The list-loaded callback ({@link callbacks.ErrorCallback}) under the name these classes use. */
public interface ErrorCallback extends callbacks.ErrorCallback {
}
