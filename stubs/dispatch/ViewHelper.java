// Plain stand-in for a library internal under the name a library branch of the app's dispatch
// classes reaches it (the callbacks ResponseHandler constructor).
package dispatch;

/**
 * Helper of a client connection.
 */
public class ViewHelper {
}
