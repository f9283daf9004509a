/*
 * RecyclerView adapter with two row kinds fixed by type. Type 0 binds DetailRecord items into a
 * RowClickListener holder, and any other type binds BankAccount2 items into a DetailViewHolder.
 * items and layoutRes are public and must be set before the RecyclerView asks for rows, since
 * counting and inflation read them directly. Binding reads the item at the holder's adapter
 * position rather than at the position argument.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.model.BankAccount2;
import app.model.DetailRecord;
import populateMenu.BaseRecyclerAdapter;
import populateMenu.BaseViewHolder;
import com.belvador.R;

public final class RecyclerListAdapter extends BaseRecyclerAdapter {
    public List items;
    public final int type;
    /**
     * One layout serves every row, so it must contain the ids looked up by the branch this type
     * selects.
     */
    public int layoutRes;

    /**
     * Only the type is set here; items stays null and layoutRes 0 until they are assigned.
     */
    public RecyclerListAdapter(int type) {
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; every row takes the branch of the adapter-wide type.
        switch (type) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                // For type 0, RowClickListener serves as the view holder, and its view fields are
                // filled here rather than in its constructor.
                RowClickListener holder = new RowClickListener(view);

                holder.titleView = view.findViewById(R.id.row_title);
                holder.subtitleView = view.findViewById(R.id.row_subtitle);
                holder.referenceView = view.findViewById(R.id.txt_reference);
                holder.footerView = view.findViewById(R.id.txt_footer);
                holder.detailView = view.findViewById(R.id.row_detail);
                holder.codeView = view.findViewById(R.id.row_code);
                holder.statusView = view.findViewById(R.id.row_status);
                holder.dateView = view.findViewById(R.id.row_date);
                holder.channelView = view.findViewById(R.id.row_servicetype);
                holder.percentView = view.findViewById(R.id.row_percent);
                holder.amountView = view.findViewById(R.id.row_amount);
                holder.altReferenceView = view.findViewById(R.id.txt_altreference);
                holder.remarksView = view.findViewById(R.id.row_remarks);
                holder.noteView = view.findViewById(R.id.txt_note);
                TextView placeholder1 = view.findViewById(R.id.txt_place1);
                TextView placeholder2 = view.findViewById(R.id.txt_place2);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                DetailViewHolder holder = new DetailViewHolder(view);

                holder.nameText = view.findViewById(R.id.commission_provider);
                holder.detailText = view.findViewById(R.id.commission_detail);
                holder.codeText = view.findViewById(R.id.commission_slab);
                holder.dateText = view.findViewById(R.id.commission_date);
                holder.priceText = view.findViewById(R.id.commission_percent);
                holder.statusText = view.findViewById(R.id.commission_status);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (type) {
            case 0: {
                RowClickListener clickListener = (RowClickListener) holder;
                // The index comes from getAdapterPosition instead of the position argument; the
                // two match while the holder is bound to a current item.
                int adapterPosition = clickListener.getAdapterPosition();
                DetailRecord detail = (DetailRecord) items.get(adapterPosition);

                String title = detail.title;
                clickListener.titleView.setText(title);
                String subtitle = detail.subtitle;
                clickListener.subtitleView.setText(subtitle);
                String reference = detail.reference;
                clickListener.referenceView.setText(reference);
                String footer = detail.footer;
                clickListener.footerView.setText(footer);
                String detailValue = detail.detail;
                clickListener.detailView.setText(detailValue);
                String code = detail.code;
                clickListener.codeView.setText(code);
                String status = detail.status;
                clickListener.statusView.setText(status);
                String date = detail.date;
                clickListener.dateView.setText(date);
                String channel = detail.channel;
                clickListener.channelView.setText(channel);
                String percent = detail.percent;
                clickListener.percentView.setText(percent);
                String amount = detail.amount;
                clickListener.amountView.setText(amount);
                String remarks = detail.remarks;
                TextView remarksView = clickListener.remarksView;
                remarksView.setText(remarks);
                // altReferenceView shows the same reference value as referenceView.
                String altReference = detail.reference;
                clickListener.altReferenceView.setText(altReference);
                remarksView.setText(detail.remarks);
                String note = detail.note;
                clickListener.noteView.setText(note);
                break;
            }
            default: {
                DetailViewHolder viewHolder = (DetailViewHolder) holder;
                int adapterPosition = viewHolder.getAdapterPosition();
                BankAccount2 account = (BankAccount2) items.get(adapterPosition);

                // An entry named "select" in any case gets only its name; its other five views are
                // not written.
                if (account.name.equalsIgnoreCase("select")) {
                    viewHolder.nameText.setText(account.name);
                } else {
                    viewHolder.nameText.setText(account.name);
                    String detail = account.detail;
                    viewHolder.detailText.setText(detail);
                    String code = account.code;
                    viewHolder.codeText.setText(code);
                    String date = account.date;
                    viewHolder.dateText.setText(date);
                    String price = account.price;
                    viewHolder.priceText.setText(price);
                    String status = account.status;
                    viewHolder.statusText.setText(status);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return items.size(), so items must be set before the RecyclerView counts
        // rows.
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
