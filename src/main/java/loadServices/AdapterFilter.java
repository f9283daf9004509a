package loadServices;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.StringListAdapter;

/**
 * Filter of a {@link StringListAdapter}: keeps the rows of its full list that contain the typed
 * text, ignoring case; empty text brings back the full list. The adapter creates it with mode 1
 * (type 0), 2 (type 1) or 4 (other types); all three filter the same way.
 */
public final class AdapterFilter extends Filter {
    public final StringListAdapter adapter;
    public final int mode;

    public AdapterFilter(StringListAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null full list filters as empty instead of failing.
        ArrayList source = adapter.originalItems == null ? new ArrayList() : adapter.originalItems;
        ArrayList matched = new ArrayList();
        // Null or empty text keeps every row; text of only spaces trims to nothing and also
        // matches every row.
        if (constraint == null || constraint.length() == 0) {
            matched.addAll(source);
        } else {
            // Locale.ROOT keeps lowercasing the same on every device: " SBI " becomes "sbi" and
            // matches "SBI Bank", Turkish locale included.
            String text = constraint.toString().toLowerCase(Locale.ROOT).trim();
            for (Object row : source) {
                // Rows are compared through String.valueOf, so a null row reads as "null".
                if (String.valueOf(row).toLowerCase(Locale.ROOT).contains(text)) {
                    matched.add(row);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matched;
        results.count = matched.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // items is cleared even when results are null, leaving the list empty.
        adapter.items.clear();
        if (results != null && results.values != null) {
            adapter.items.addAll((ArrayList) results.values);
        }
        // An empty result invalidates the data set instead of reporting a change.
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
