// Plain stand-in for a library selection model (a library internal reached by the library branch
// of app.callbacks.ResponseHandler); no member is read.
package selection;

/** A selection of items. */
public class ItemSelection {
}
