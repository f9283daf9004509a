// Plain stand-in for a library selection listener, as the library branch of
// app.callbacks.ResponseHandler implements it.
package selection;

/** Told each selected item. */
public interface ItemSelectionListener {

    void onItemSelected(ItemSelection selection, int item);
}
