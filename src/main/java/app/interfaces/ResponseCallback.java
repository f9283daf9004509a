package app.interfaces;

/** Run when a request of the app has finished and its result is stored. */
public interface ResponseCallback extends Runnable {
}
