/*
 * Backs an expandable list of TransactionGroup rows whose children are TransactionItem rows. The
 * data and the context live in static fields, so every adapter instance shares them, and groups
 * must be set before the list asks for counts. getChildView binds each item and attaches two
 * ActionClickListener objects that carry the row's positions. Those listeners later read the item
 * back through getChild and record it in selectedItem.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import app.models.TransactionGroup;
import app.model.TransactionItem;
import com.belvador.R;

public final class ExpandableItemAdapter extends BaseExpandableListAdapter {
    public static Context appContext;
    public static int selectedGroup;
    public static int selectedChild;
    /**
     * Raw list; every element is cast to TransactionGroup, so any other element type fails at the
     * cast.
     */
    public static ArrayList groups;
    /**
     * Overwritten by each getChildView call and by each click, so it holds the item bound or
     * tapped most recently.
     */
    public TransactionItem selectedItem;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((TransactionGroup) groups.get(groupPosition)).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        selectedItem = (TransactionItem) getChild(groupPosition, childPosition);

        View itemView = convertView;
        // Recycled rows are reused; trans_item_child is inflated only when convertView is null.
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_item_child, parent, false);
        }

        TextView subtitleView = itemView.findViewById(R.id.txt_subtitle);
        TextView detailView = itemView.findViewById(R.id.txt_detail);
        TextView codeView = itemView.findViewById(R.id.txt_status);
        TextView titleView = itemView.findViewById(R.id.txt_title);
        TextView statusView = itemView.findViewById(R.id.txt_code);
        TextView channelView = itemView.findViewById(R.id.txt_servicetype);
        TextView percentView = itemView.findViewById(R.id.txt_percent);
        TextView amountView = itemView.findViewById(R.id.txt_amount);
        TextView dateView = itemView.findViewById(R.id.txt_date);
        Button remarksButton = itemView.findViewById(R.id.btnRemarks);
        TextView remarksView = itemView.findViewById(R.id.txt_remarks);
        Button receiptButton = itemView.findViewById(R.id.btnRecepit);

        subtitleView.setText(selectedItem.subtitle);
        detailView.setText(selectedItem.detail);
        codeView.setText(selectedItem.code);
        titleView.setText(selectedItem.title);
        statusView.setText(selectedItem.status);
        channelView.setText(selectedItem.channel);
        // Percent and amount get fixed decorations: percent "2.5" shows as "2.5%" and amount "100"
        // as "Rs. 100".
        percentView.setText(selectedItem.percent + "%");
        amountView.setText("Rs. " + selectedItem.amount);
        dateView.setText(selectedItem.date);
        remarksView.setText(selectedItem.remarks);

        // A receiptFlag of 0 hides the receipt button and any other value shows it, so every bind
        // sets the visibility explicitly.
        receiptButton.setVisibility(selectedItem.receiptFlag == 0 ? View.GONE : View.VISIBLE);

        // New listeners are attached on every bind, so a recycled view never keeps the positions
        // of the row it showed before.
        remarksButton.setOnClickListener(new ActionClickListener(this, groupPosition, childPosition, 0));
        receiptButton.setOnClickListener(new ActionClickListener(this, groupPosition, childPosition, 1));

        return itemView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((TransactionGroup) groups.get(groupPosition)).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TransactionGroup group = (TransactionGroup) groups.get(groupPosition);

        View itemView = convertView;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_item_group1, parent, false);
        }

        TextView totalView = (TextView) itemView.findViewById(R.id.txt_detail);
        TextView nameView = (TextView) itemView.findViewById(R.id.txt_group);

        // The group header shows its total with the same "Rs. " prefix as child amounts, next to
        // the group name.
        totalView.setText("Rs. " + group.groupTotal);
        nameView.setText(group.groupName);

        return itemView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
