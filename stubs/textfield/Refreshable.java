// Plain stand-in for a material library end icon delegate, as the library branch (action 10) of
// app.callbacks3.ActionClickListener reaches it.
package textfield;

/** An end icon that refreshes its state when clicked. */
public interface Refreshable {

    void refresh();
}
