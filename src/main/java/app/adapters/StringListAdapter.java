/*
 * String adapter whose layout and filter depend on a type code. The second constructor keeps the
 * passed list as items and a copy as originalItems. getFilter creates one AdapterFilter per
 * adapter on first use. It passes code 1, 2 or 4 for types 0, 1 and any other. getCount and
 * getItem read items directly.
 */
package app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import loadServices.AdapterFilter;
import com.belvador.R;

public final class StringListAdapter extends ArrayAdapter implements Filterable {
    public final int type;
    public Filter filter;
    public ArrayList items;
    public ArrayList originalItems;

    public StringListAdapter(int resource, int textViewResourceId, Context context, List objects) {
        super(context, resource, textViewResourceId, objects);
        // This constructor fixes type 1 and leaves items and originalItems unset until assigned
        // from outside.
        this.type = 1;
    }

    public StringListAdapter(Context context, ArrayList items, int type) {
        // Type 2 uses spinner_item_banklist and other types spinner_item_layout, with text1 as the
        // text view.
        super(context, type == 2 ? R.layout.spinner_item_banklist : R.layout.spinner_item_layout, R.id.text1, items);
        this.type = type;
        this.items = (ArrayList) items;
        // A separate copy, so later changes to items leave this list as it was at construction.
        this.originalItems = new ArrayList(items);
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        switch (type) {
            case 0:
                return (String) items.get(i);
            case 1:
                return (String) items.get(i);
            default:
                return (String) items.get(i);
        }
    }

    @Override
    public Filter getFilter() {
        switch (type) {
            case 0:
                // Created on the first call and reused afterwards, so the filter code is fixed by
                // the type at that moment.
                if (filter == null) {
                    filter = new AdapterFilter(this, 1);
                }
                return filter;
            case 1:
                if (filter == null) {
                    filter = new AdapterFilter(this, 2);
                }
                return filter;
            default:
                if (filter == null) {
                    filter = new AdapterFilter(this, 4);
                }
                return filter;
        }
    }
}
