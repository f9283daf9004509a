/*
 * Filters the ChoiceItem rows of a MultiViewAdapter by a text query. performFiltering, run by the
 * Filter framework off the UI thread, builds the list of matches. publishResults, run on the UI
 * thread, copies that list into the adapter's folderName list and notifies the adapter. A null or
 * empty query yields every original item; any other query is handed to the owner's page, which
 * must be a BaseActivity.
 */
package app.adapters;

import android.widget.Filter;

import com.belvador.dashboard.BaseActivity;

import app.model.ChoiceItem;

import java.util.ArrayList;

/**
 * Text-based filter for the {@link ChoiceItem} rows of {@link MultiViewAdapter}.
 * Delegates the actual matching to {@link BaseActivity#getFilteredList}.
 */
public final class ListFilter2 extends Filter {
    public final ArrayList<ChoiceItem> original;
    public ArrayList<ChoiceItem> filtered;
    public final MultiViewAdapter adapter;
    public final MultiViewAdapter owner;

    public ListFilter2(MultiViewAdapter f1MultiAdapter, MultiViewAdapter adapter, ArrayList<ChoiceItem> items) {
        this.owner = f1MultiAdapter;
        this.adapter = adapter;
        original = items;
        filtered = new ArrayList<>(items);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Clears whatever list filtered points to at this moment, which after a non-empty query is
        // the list the previous getFilteredList call returned.
        filtered.clear();
        FilterResults results = new FilterResults();

        if (charSequence != null && charSequence.length() != 0) {

            // The MultiViewAdapter constructor sets page to a BaseActivity for types 0 and 1,
            // which is what this cast needs.
            BaseActivity baseAct = (BaseActivity) owner.page;
            filtered = baseAct.getFilteredList(owner.context, charSequence.toString());
        } else {
            filtered.addAll(original);
        }

        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults results) {
        MultiViewAdapter ownerLocal__ = adapter;
        ((ArrayList<ChoiceItem>) ownerLocal__.folderName).clear();
        // The adapter's list is cleared even when nothing matches, and then told that its rows
        // are gone.
        if (results != null && results.count > 0) {
            ((ArrayList<ChoiceItem>) ownerLocal__.folderName).addAll((ArrayList<ChoiceItem>) results.values);
            ownerLocal__.notifyDataSetChanged();
        } else {
            ownerLocal__.notifyDataSetInvalidated();
        }
    }
}
