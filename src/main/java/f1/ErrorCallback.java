package f1;

/** Run when a request of the app has finished and its result is stored. */
public interface ErrorCallback extends Runnable {
}
