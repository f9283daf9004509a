/*
 * Binds one of three row layouts to list data, chosen by the viewType passed at construction. Type
 * 1 shows a StatusItem's amount and description, type 0 shows an OfflineTransaction with its
 * status coloured by value, and any other type shows a CircleItem's name. Each branch inflates the
 * layout only when no recycled view is given, and it caches the looked-up text views in a holder
 * stored as the view's tag. The constructor sets only viewType, so context, layoutResId and items
 * must be assigned before the first getView.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belvador.R;

import java.util.ArrayList;
import java.util.List;

import app.model.CircleItem;
import app.model.OfflineTransaction;
import app.model.StatusItem;

public final class ListAdapter extends ArrayAdapter {
    /**
     * Must be an Activity, since rows are inflated through its layout inflater.
     * ActionClickListener2 also reads it for its network check and receipt request.
     */
    public Context context;
    /**
     * Layout inflated for every row whatever the viewType. It must contain the ids that the active
     * branch looks up.
     */
    public int layoutResId;
    /**
     * Rows are read from this list, while ArrayAdapter counts rows from the list given to the
     * constructor. Both lists must therefore hold the same entries in the same order.
     */
    public ArrayList items;
    /**
     * Holder of the row most recently bound by type 1 or the default branch. It is meaningful only
     * within a single getView call.
     */
    public Object holder;
    /**
     * Fixed for the adapter's lifetime. 0 and 1 are the distinct layouts, and every other value
     * uses the default one.
     */
    public final int viewType;

    public ListAdapter(int layoutResId, int viewType, Context context, List list) {
        super(context, layoutResId, list);
        this.viewType = viewType;
    }

    @Override
    public Object getItem(int position) {
        switch (viewType) {
            case 1:
                // For type 1 the item is read from items and cast to StatusItem. All other types
                // use ArrayAdapter's own list.
                return (StatusItem) items.get(position);
            default:
                return super.getItem(position);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (viewType) {
            case 1:
                // A recycled view already carries its RowHolder as a tag, so only a new view needs
                // inflating and lookups. The background is set only on inflate and stays on reuse.
                if (convertView == null) {
                    convertView = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
                    holder = new RowHolder();
                    convertView.setBackgroundResource(2131230853);
                    ((RowHolder) holder).titleText = (TextView) convertView.findViewById(R.id.tv1);
                    ((RowHolder) holder).valueText = (TextView) convertView.findViewById(R.id.tv2);
                    convertView.setTag(((RowHolder) holder));
                } else {
                    holder = (RowHolder) convertView.getTag();
                }

                // The amount goes to titleText (tv1) and the description to valueText (tv2).
                StatusItem statusItem = (StatusItem) items.get(position);
                ((RowHolder) holder).titleText.setText(statusItem.amount);
                ((RowHolder) holder).valueText.setText(statusItem.description);
                return convertView;

            case 0:
                // Unlike the other branches, the holder here is a local variable, and it is always
                // read back from the tag for both fresh and recycled views.
                if (convertView == null) {
                    convertView = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
                    final TransactionViewHolder transactionViewHolder = new TransactionViewHolder();
                    transactionViewHolder.idText = (TextView)convertView.findViewById(R.id.id_text);
                    transactionViewHolder.mobileText = (TextView)convertView.findViewById(R.id.number_text);
                    transactionViewHolder.nameText = (TextView)convertView.findViewById(R.id.name_text);
                    transactionViewHolder.amountText = (TextView)convertView.findViewById(R.id.tv1);
                    transactionViewHolder.statusText = (TextView)convertView.findViewById(R.id.status_text);
                    transactionViewHolder.dateText = (TextView)convertView.findViewById(R.id.date_text);
                    transactionViewHolder.extraTextTwo = (TextView)convertView.findViewById(R.id.extra_text_two);
                    transactionViewHolder.secondMobileText = (TextView)convertView.findViewById(R.id.second_mobile_text);
                    transactionViewHolder.extraTextOne = (TextView)convertView.findViewById(R.id.extra_text_one);
                    transactionViewHolder.actionButton = (Button)convertView.findViewById(R.id.action_button);
                    convertView.setTag(transactionViewHolder);
                }

                final TransactionViewHolder transactionViewHolder2 = (TransactionViewHolder)convertView.getTag();
                final OfflineTransaction item = (OfflineTransaction)items.get(position);
                transactionViewHolder2.idText.setText((CharSequence)item.id);
                transactionViewHolder2.nameText.setText((CharSequence)item.name);
                transactionViewHolder2.mobileText.setText((CharSequence)item.mobile);
                transactionViewHolder2.amountText.setText((CharSequence)item.amount);
                transactionViewHolder2.dateText.setText((CharSequence)item.date);
                // The mobile number fills two views, and both extra texts are cleared on every
                // bind, so a recycled row never shows an earlier row's extras.
                transactionViewHolder2.secondMobileText.setText((CharSequence)item.mobile);
                transactionViewHolder2.extraTextOne.setText((CharSequence)null);
                transactionViewHolder2.extraTextTwo.setText((CharSequence)null);
                transactionViewHolder2.actionButton.setVisibility(View.GONE);
                // Status text is coloured by transaction state
                TextView text;
                // Status checks ignore case, and the first match picks the colour. For example,
                // "success" and "SUCCESS" both give rgb(0, 100, 0).
                if (item.status.equalsIgnoreCase("PENDING")) {
                    transactionViewHolder2.statusText.setTextColor(-16776961);
                    text = transactionViewHolder2.statusText;
                }
                else if (item.status.equalsIgnoreCase("Success")) {
                    transactionViewHolder2.statusText.setTextColor(Color.rgb(0, 100, 0));
                    text = transactionViewHolder2.statusText;
                }
                else if (item.status.equalsIgnoreCase("Failed")) {
                    transactionViewHolder2.statusText.setTextColor(Color.RED);
                    text = transactionViewHolder2.statusText;
                }
                else if (item.status.equalsIgnoreCase("Hold")) {
                    transactionViewHolder2.statusText.setTextColor(Color.YELLOW);
                    text = transactionViewHolder2.statusText;
                }
                else if (item.status.equalsIgnoreCase("Refunded")) {
                    transactionViewHolder2.statusText.setTextColor(Color.MAGENTA);
                    text = transactionViewHolder2.statusText;
                }
                else {
                    text = transactionViewHolder2.statusText;
                    if (item.status.equalsIgnoreCase("Under Queue")) {
                        transactionViewHolder2.statusText.setTextColor(-16711681);
                        text = transactionViewHolder2.statusText;
                    }
                }
                // Whichever branch ran, text refers to the status view, so the status string is
                // always written.
                text.setText((CharSequence)item.status);

                // The button's listener receives this adapter and the row's transaction, which
                // case 0 of ActionClickListener2 uses to request that transaction's receipt.
                transactionViewHolder2.actionButton.setOnClickListener(new ActionClickListener2(this, 0, item));
                return convertView;

            default:
                // Default rows expect a layout holding plan_type_textview, with CircleItem entries
                // in items.
                if (convertView == null) {
                    convertView = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
                    SingleTextViewHolder singleTextViewHolder = new SingleTextViewHolder();
                    holder = singleTextViewHolder;
                    singleTextViewHolder.text = (TextView) convertView.findViewById(R.id.plan_type_textview);
                    convertView.setTag(((SingleTextViewHolder)holder));
                }
                else {
                    holder = (SingleTextViewHolder) convertView.getTag();
                }
                final CircleItem circleItem = (CircleItem) items.get(position);
                ((SingleTextViewHolder)holder).text.setText(circleItem.name);
                return convertView;
        }

    }
}
