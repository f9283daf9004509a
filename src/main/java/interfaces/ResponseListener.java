package interfaces;

/**
 * The text-answer listener of a request built by app.tasks.ConfigBuilder ({@link n1.a_2}) under
 * the name these classes use: onResponse(String) gets the answer, onError(NetworkError) the error.
 */
public interface ResponseListener extends n1.a_2 {
}
