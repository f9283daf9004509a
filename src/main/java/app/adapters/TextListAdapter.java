/*
 * Lists text entries from a held ArrayList in a BaseAdapter, with one title view per row. getView
 * inflates a row only when no convertView is offered and keeps the row's TextView in a
 * TitleViewHolder tag for reuse.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
    public final Activity activity;
    /**
     * Entries are cast to CharSequence in getView, so each one must be a CharSequence.
     */
    public final ArrayList items;
    public final int layoutResId;

    public TextListAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.layoutResId = 2131493081;
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns null for any position, and getItemId returns 0 for any position.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder titleVh;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        if (convertView == null) {
            // Because the root is null, layout params declared on the row's root element are not
            // applied.
            convertView = inflater.inflate(this.layoutResId, null);
            TitleViewHolder holder = new TitleViewHolder();
            holder.title = (TextView) convertView.findViewById(2131297508);
            convertView.setTag(holder);
            titleVh = holder;
        } else {
            titleVh = (TitleViewHolder) convertView.getTag();
        }
        titleVh.title.setText((CharSequence) this.items.get(position));
        return convertView;
    }
}
