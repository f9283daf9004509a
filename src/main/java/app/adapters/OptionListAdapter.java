/*
 * Spinner adapter over bank records: type 0 shows BankAccount2 rows and any other type shows
 * BankAccountInfo rows, each as its bankName in text1. The passed list is kept as sourceItems for
 * ListFilter. The rows counted and drawn come from a separate items list that starts empty.
 * getFilter builds a new ListFilter on each call, giving it this adapter, the source list and a
 * copy of that list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.BankAccountInfo;
import app.model.BankAccount2;
import com.belvador.R;

public final class OptionListAdapter extends ArrayAdapter {
    /**
     * Type 1 uses spinner_item_banklist and every other type uses spinner_item_layout, as the
     * constructor shows.
     */
    public final int type;
    public final Context context;
    public final ArrayList sourceItems;
    public final ArrayList items;
    public final int layoutRes;

    public OptionListAdapter(Context context, ArrayList items, int type) {
        super(context, type == 1 ? R.layout.spinner_item_banklist : R.layout.spinner_item_layout, items);
        this.type = type;
        // Starts empty, so getCount returns 0 until elements are added to this list; the passed
        // list goes to sourceItems instead.
        this.items = new ArrayList();
        this.context = context;
        sourceItems = items;
        layoutRes = type == 1 ? R.layout.spinner_item_banklist : R.layout.spinner_item_layout;
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (type) {
            case 0:
                // The cast depends on type, so an element of the other record class throws
                // ClassCastException.
                return (BankAccount2) items.get(position);
            default:
                return (BankAccountInfo) items.get(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (type) {
            case 0: {
                View rowView = convertView;
                // Any exception while inflating or binding is printed and the row view is returned
                // as far as it got, which is null if inflation itself failed.
                try {
                    if (rowView == null) {
                        rowView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                    }

                    BankAccount2 account = (BankAccount2) items.get(position);
                    TextView textView = (TextView) rowView.findViewById(R.id.text1);
                    textView.setText(account.bankName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return rowView;
            }
            default: {
                View rowView = convertView;
                try {
                    if (rowView == null) {
                        rowView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                    }

                    BankAccountInfo item = (BankAccountInfo) items.get(position);
                    TextView textView = (TextView) rowView.findViewById(R.id.text1);
                    textView.setText(item.bankName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return rowView;
            }
        }
    }

    @Override
    public Filter getFilter() {
        switch (type) {
            case 0: {
                // Each call makes a fresh ListFilter with the same type code 0 or 1, and gives it
                // its own copy of sourceItems as filteredItems.
                ListFilter filter = new ListFilter(0);
                filter.adapter = this;
                filter.originalItems = this.sourceItems;
                filter.filteredItems = new ArrayList(this.sourceItems);
                return filter;
            }
            default: {
                ListFilter filter = new ListFilter(1);
                filter.adapter = this;
                filter.originalItems = this.sourceItems;
                filter.filteredItems = new ArrayList(this.sourceItems);
                return filter;
            }
        }
    }
}
