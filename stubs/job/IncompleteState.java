// Plain stand-in for the coroutines library's incomplete job state, as the library branch of
// app.callbacks2.PaymentResponseHandler tests a job's state against it.
package job;

/** The state of a job that has not completed. */
public class IncompleteState {
}
