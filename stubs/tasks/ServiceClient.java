// Plain stand-in for a play-services service client (a library internal reached by the library
// branch of app.callbacks.ResponseHandler); no member is called.
package tasks;

/** A connected service. */
public class ServiceClient {
}
