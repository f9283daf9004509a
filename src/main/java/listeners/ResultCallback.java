package listeners;

/** The list-loaded callback ({@link callbacks.ErrorCallback}) as PatternList takes it. */
public interface ResultCallback extends callbacks.ErrorCallback {
}
