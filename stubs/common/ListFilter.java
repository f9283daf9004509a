// Replaces the filter of the unserved KMP auto-complete library's suggestion adapter (created as
// new ListFilter(adapter, 3)). The matching itself is done as the text changes, by the text
// watcher of the box, so this filter hands the adapter's current rows back unchanged.
package common;

import android.widget.Filter;

import app.suggest.SuggestionAdapter;

/** Pass-through filter of a {@link SuggestionAdapter}. */
public final class ListFilter extends Filter {

    public final SuggestionAdapter adapter;
    public final int mode;

    public ListFilter(SuggestionAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = adapter.items;
        results.count = adapter.items == null ? 0 : adapter.items.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
