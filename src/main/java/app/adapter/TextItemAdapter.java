package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Text rows for list dialogs and spinners; each row's id is its position, so ids stay stable
 * while the rows are checked and re-drawn.
 */
public final class TextItemAdapter extends ArrayAdapter<CharSequence> {

    public TextItemAdapter(Context context, int resource) {
        super(context, resource);
    }

    public TextItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        // With stable ids, lists can keep checked rows across redraws.
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Position as id stays stable only while rows are not inserted, removed or reordered.
        return position;
    }
}
