package app.interfaces;

/** The request-answered callback ({@link callbacks.BankListCallback}) under the name these classes use. */
public interface BankListCallback extends callbacks.BankListCallback {
}
