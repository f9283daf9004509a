/*
 * Shows DiscountItem entries in an ArrayAdapter, and a flag picks which of two text fields every
 * row displays. getView and getDropDownView both call buildView, so the selected row and the
 * drop-down rows look the same.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.DiscountItem;

public final class LanguageAdapter extends ArrayAdapter {
    public final ArrayList items;
    public final int layoutResId;
    /**
     * True shows primaryText and false shows secondaryText, for every row.
     */
    public final boolean useFirstField;

    public LanguageAdapter(Context context, ArrayList arrayList, boolean z) {
        super(context, 2131493014, arrayList);
        this.items = arrayList;
        this.layoutResId = 2131493014;
        this.useFirstField = z;
    }

    public final View buildView(ViewGroup parent, int position) {
        // A fresh row is inflated on each call and convertView is ignored, so nothing carries over
        // between rows.
        View viewInflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(this.layoutResId, parent, false);
        TextView textView = (TextView) viewInflate.findViewById(2131296641);
        DiscountItem discountItem = (DiscountItem) this.items.get(position);
        // The entry at position must be a DiscountItem, since it is cast here.
        textView.setText(this.useFirstField ? discountItem.primaryText : discountItem.secondaryText);
        return viewInflate;
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(parent, position);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        return buildView(parent, position);
    }
}
