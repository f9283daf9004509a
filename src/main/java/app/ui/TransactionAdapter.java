/*
 * Adapter listing Beneficiary rows from items, which starts empty and is filled from outside.
 * Every holder is a TransactionViewHolder inflated from one layout, whatever the view type.
 * Binding plays a slide-in animation, writes two "A - B" lines, and attaches ItemClickListeners in
 * mode 0 to the delete button and mode 1 to the details button. ItemClickListener stores the
 * delete confirmation it shows in dialog.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import app.dialog.MaterialDialogBuilder;

import app.model.Beneficiary;

import populateMenu.BaseViewHolder;
import populateMenu.BaseRecyclerAdapter;

public final class TransactionAdapter extends BaseRecyclerAdapter {

    public final Context context;
    public final ArrayList items;
    public final String tag;
    public final Beneficiary footerItem;
    public MaterialDialogBuilder dialog;

    public TransactionAdapter(Context context) {
        this.tag = TransactionAdapter.class.getSimpleName();
        this.footerItem = new Beneficiary();
        this.dialog = null;
        this.context = context;
        ArrayList items = new ArrayList();
        this.items = items;
        // footerItem gets the name "Footer", the value getItemViewType checks to return type 2; it
        // is not added to items here.
        footerItem.name = "Footer";
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // the footer row has view type 2, all other rows 1
    @Override
    public final int getItemViewType(int index) {
        // The check is by exact name, so any beneficiary named "Footer" also gets type 2, and a
        // null name throws NullPointerException.
        ArrayList list = this.items;
        if (((Beneficiary) list.get(index)).name.equals("Footer")) {
            int footer = 2;
            return footer;
        }
        int item = 1;
        return item;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int index) {
        // A holder of any other type is left unbound.
        if (holder instanceof TransactionViewHolder) {
            TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
            Context ctx = this.context;
            int slideIn = com.belvador.R.anim.list_item_slide_in;
            Animation animation = AnimationUtils.loadAnimation(ctx, slideIn);
            View root = transactionHolder.rootView;
            // The animation restarts on every bind, including when a row that scrolled away is
            // bound again.
            root.startAnimation(animation);
            ArrayList items = this.items;
            Beneficiary item = (Beneficiary) items.get(index);
            TextView primary = transactionHolder.primaryText;
            // Example: name "Ann" and account "1234" give "Ann - 1234"; a null field shows as
            // "null".
            StringBuilder sb = new StringBuilder();
            String name = item.name;
            String dash = " - ";
            sb.append(name);
            String type = item.accountNo;
            sb.append(dash + type);
            String result = sb.toString();
            primary.setText(result);
            TextView secondary = transactionHolder.secondaryText;
            StringBuilder sb2 = new StringBuilder();
            String number = item.bankName;
            sb2.append(number);
            String bank = item.ifsc;
            // The second line joins bankName and ifsc in the same way.
            sb2.append(dash + bank);
            String result2 = sb2.toString();
            secondary.setText(result2);
            // Each listener captures this row's index; ItemClickListener calls items.get at click
            // time, so the index must still be valid then.
            ItemClickListener listener = new ItemClickListener(this, index, 0);
            Button deleteBtn = transactionHolder.deleteButton;
            deleteBtn.setOnClickListener(listener);
            ItemClickListener detailsListener = new ItemClickListener(this, index, 1);
            Button detailsBtn = transactionHolder.detailsButton;
            detailsBtn.setOnClickListener(detailsListener);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // viewType is not consulted, so footer rows get the same layout and holder as other rows.
        int layout = 2131493005;
        View root = inflater.inflate(layout, parent, false);
        TransactionViewHolder holder = new TransactionViewHolder(root);
        holder.rootView = root;
        View detailsBtn = root.findViewById(2131297380);
        holder.detailsButton = (Button) detailsBtn;
        View deleteBtn = root.findViewById(2131296638);
        holder.deleteButton = (Button) deleteBtn;
        View footerBtn = root.findViewById(2131297739);
        View primary = root.findViewById(2131297305);
        holder.primaryText = (TextView) primary;
        View secondary = root.findViewById(2131297304);
        holder.secondaryText = (TextView) secondary;
        return holder;
    }
}
