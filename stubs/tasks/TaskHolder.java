// Plain stand-in for a play-services API holder (a library internal reached by the library branch
// of app.callbacks.ResponseHandler); only the read field.
package tasks;

/** Holds the connected service client, if any. */
public class TaskHolder {

    public Object client;
}
