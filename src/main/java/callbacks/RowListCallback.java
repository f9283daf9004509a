package callbacks;

/** The list-loaded callback ({@link callbacks.ErrorCallback}) under the name these classes use. */
public interface RowListCallback extends callbacks.ErrorCallback {
}
