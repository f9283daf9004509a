/*
 * An ArrayAdapter with four behaviors, chosen by which constructor ran and stored in mode. Mode 0
 * shows OperatorInfo names through a reused LabelViewHolder. Mode 1 shows OperatorInfo names and
 * mode 2 shows BankItem names, both through buildDropDownView. Mode 3 shows listview_data entries
 * with an icon and a label. getView, getDropDownView, getItem and getCount each switch on mode and
 * fall back to ArrayAdapter's own behavior where a mode has no case.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.BankItem;

import com.belvador.Beans.listview_data;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import app.model.OperatorInfo;

public final class ModeSpinnerAdapter extends ArrayAdapter {
    /**
     * 0 comes from (Context, int, List), 1 from (Activity, ArrayList), 2 from (Context, int) and 3
     * from the listview_data array constructor.
     */
    public final int mode;
    public Context context;
    /**
     * Holds an ArrayList for the list-based modes and a listview_data array in mode 3. The cast on
     * each read must match the mode.
     */
    public Object items;
    public int layoutResId;

    public ModeSpinnerAdapter(Context context, int i) {
        super(context, i);
        // Only mode is set here; context, items and layoutResId keep their default values.
        this.mode = 2;
    }

    public ModeSpinnerAdapter(Context context, int i, List list) {
        super(context, i, list);
        this.mode = 0;
    }

    public ModeSpinnerAdapter(Context context, listview_data[] dataItems) {
        super(context, 2131493013, dataItems);
        this.mode = 3;
        this.layoutResId = 2131493013;
        this.context = context;
        this.items = dataItems;
    }

    public ModeSpinnerAdapter(Activity activity, ArrayList arrayList) {
        super(activity, 2131493014, arrayList);
        this.mode = 1;
        this.context = activity;
        this.items = arrayList;
        this.layoutResId = 2131493014;
    }

    public View buildDropDownView(ViewGroup viewGroup, int i) {
        // context must be an Activity, since its layout inflater is used.
        LayoutInflater layoutInflaterFrom = ((Activity) this.context).getLayoutInflater();
        View viewInflate = layoutInflaterFrom.inflate(this.layoutResId, viewGroup, false);
        // Mode 1 puts OperatorInfo.serviceName into one view id. Every other mode reaches the
        // default and puts BankItem.name into a different view id, so items must hold the matching
        // type.
        switch (this.mode) {
            case 1:
                TextView textView = (TextView) viewInflate.findViewById(2131296641);
                textView.setText(((OperatorInfo) ((ArrayList) this.items).get(i)).serviceName);
                return viewInflate;
            default:
                ((TextView) viewInflate.findViewById(2131297431)).setText(((BankItem) ((ArrayList) this.items).get(i)).name);
                return viewInflate;
        }
    }

    /**
     * Reuses convertView when one is given and takes its LabelViewHolder from the tag. A newly
     * inflated view gets a holder as its tag, so the next reuse skips findViewById.
     */
    public View buildItemView(int i, View view, ViewGroup viewGroup) {
        LabelViewHolder labelViewHolder;
        if (view == null) {
            view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, viewGroup, false);
            LabelViewHolder newHolder = new LabelViewHolder();
            newHolder.label = (TextView) view.findViewById(2131296641);
            view.setTag(newHolder);
            labelViewHolder = newHolder;
        } else {
            labelViewHolder = (LabelViewHolder) view.getTag();
        }
        OperatorInfo operatorInfo = (OperatorInfo) ((ArrayList) this.items).get(i);
        labelViewHolder.label.setText(operatorInfo.serviceName);
        return view;
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Mode 3 falls through to ArrayAdapter's drop-down view, which is built from the array
        // passed to super.
        switch (this.mode) {
            case 0:
                return buildItemView(position, convertView, parent);
            case 1:
                return buildDropDownView(parent, position);
            case 2:
                return buildDropDownView(parent, position);
            default:
                return super.getDropDownView(position, convertView, parent);
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public Object getItem(int i) {
        // Modes 0 to 2 read this.items, and mode 3 defers to ArrayAdapter.
        switch (this.mode) {
            case 0:
                return (OperatorInfo) ((ArrayList) this.items).get(i);
            case 1:
                return (OperatorInfo) ((ArrayList) this.items).get(i);
            case 2:
                return (BankItem) ((ArrayList) this.items).get(i);
            default:
                return super.getItem(i);
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                return buildItemView(position, convertView, parent);
            case 1:
                return buildDropDownView(parent, position);
            case 2:
                return buildDropDownView(parent, position);
            default: {
                // A mode 3 row keeps its icon and label in an IconLabelHolder tagged on the view.
                IconLabelHolder iconLabelHolder;
                if (convertView == null) {
                    convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
                    iconLabelHolder = new IconLabelHolder();
                    iconLabelHolder.icon = (ImageView) convertView.findViewById(2131296846);
                    iconLabelHolder.label = (TextView) convertView.findViewById(2131297662);
                    convertView.setTag(iconLabelHolder);
                } else {
                    iconLabelHolder = (IconLabelHolder) convertView.getTag();
                }
                listview_data data = ((listview_data[]) this.items)[position];
                iconLabelHolder.label.setText(data.name);
                // Only a positive photo id is loaded, with the shared placeholder and error image
                // and no fade-in.
                if (data.photo > 0) {
                    ImageRequest imageRequestE = ImageLoader.get().loadResource(data.photo);
                    imageRequestE.noFade = true;
                    imageRequestE.placeholder(2131231057);
                    imageRequestE.error(2131231057);
                    imageRequestE.into(iconLabelHolder.icon);
                }
                return convertView;
            }
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public int getCount() {
        // Mode 2 counts this.items because its constructor passes no list to super. The other
        // modes use the count of what was given to super.
        switch (this.mode) {
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return super.getCount();
        }
    }
}
