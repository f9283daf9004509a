package callbacks;

/** An activity that shows a dialog which can change its list implements this so the dialog can have the list reloaded. */
public interface RefreshListener {
    /**
     * Called by the dialog after it has changed the data; the activity reloads its list.
     */
    void refresh();
}
