// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package service;

import client.BaseClient;

/**
 * A client of the sign-in service.
 */
public class RemoteClient extends BaseClient {
}
