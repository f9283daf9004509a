// Stands in for appcompat SearchView's internals under their renamed names (query text view,
// voice and submit buttons, query listener, last query, focus listener and the item click,
// item select and text change handlers) as the merged listeners of app.recharge reach them
// (MultiTextWatcher, SearchFocusChangeListener, ItemClickListener, SpinnerSelectionListener):
// only their library-only default branches do, which nothing in the app starts.
package app.searchview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The search view state the library-only branches read and write. */
public class SearchView extends View {

    /** The query text listener: a(text) is its text-changed call. */
    public interface QueryListener {
        void a(String newText);
    }

    public TextView H;
    public View M_3;
    public View O;
    public QueryListener f0;
    public View.OnFocusChangeListener g0;
    public boolean q0;
    public boolean j0;
    public CharSequence s0;
    public CharSequence r0;

    public SearchView(Context context) {
        super(context);
    }

    /** Shows or hides the submit button. */
    public void x(boolean hasText) {
        if (O != null) {
            O.setVisibility(hasText ? VISIBLE : GONE);
        }
    }

    /** Updates the close button. */
    public void t() {
    }

    /** Updates the voice button. */
    public void w() {
    }

    /** A suggestion was clicked. */
    public boolean p(int position) {
        return false;
    }

    /** A suggestion was selected. */
    public boolean q(int position) {
        return false;
    }
}
