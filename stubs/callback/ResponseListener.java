// The request builder library's answer listener under the name its response task (as the library
// branches of app.runner.TaskRunnable reach it) uses: the same listener as n1.a_2.
package callback;

/** Receives the answer text (onResponse) or the error (onError) of a request. */
public interface ResponseListener extends n1.a_2 {
}
