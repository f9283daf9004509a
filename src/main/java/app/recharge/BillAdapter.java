/*
 * Backs a RecyclerView in one of two row styles, fixed by the constructor used. The List
 * constructor sets mode 0: report rows that bind MemberInfo text fields and an action button, with
 * the String "topuptransfer" in filter. The ArrayList constructor sets mode 1: one checkbox per
 * BillAvenueItem, with filter as an ArrayList of the names that are checked. onCreateViewHolder
 * and onBindViewHolder both switch on mode and cast the holder, the list items and filter to
 * match, so the mode and these types must stay in step.
 */
package app.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.servicelogo.BillAvenueCheckListener;
import app.servicelogo.CheckHolder;
import app.model.BillAvenueItem;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppConfig;
import app.model.MemberInfo;
import populateMenu.BaseViewHolder;
import populateMenu.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class BillAdapter extends BaseRecyclerAdapter {
    /**
     * Set only by the constructors: 0 for report rows, 1 for checkbox rows.
     */
    public final int mode;
    public final Context context;
    public final int layoutRes;
    /**
     * In mode 0 this is a String used in a switch; in mode 1 it is an ArrayList of item names.
     * Each method casts it to the type its mode expects, so any other type fails with a
     * ClassCastException.
     */
    public final Serializable filter;

    /**
     * Kept as the caller's list itself, and every count and lookup reads it directly.
     */
    public final List bills;

    /**
     * Both arguments are checked and the call throws if either is null. filter starts as an empty
     * list, so no box is checked until a name is added to it.
     */
    public BillAdapter(Context context, ArrayList billAvenueMappingGetterSetterArray) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(billAvenueMappingGetterSetterArray, "billAvenuearray");
        this.context = context;
        this.layoutRes = 2131493110;
        this.filter = new ArrayList();
        this.bills = billAvenueMappingGetterSetterArray;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.bills.size();
            default:
                return ((ArrayList) this.bills).size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        int i = this.mode;
        final BillAvenueItem billAvenueItem;
        switch (i) {
            case 0: {
                // Mode 0 reads the row index from the holder instead of using the position
                // argument.
                ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
                MemberInfo memberInfo = (MemberInfo) this.bills.get(reportViewHolder.currentPosition());
                reportViewHolder.titleText.setText(memberInfo.title);
                reportViewHolder.balanceText.setText(memberInfo.balance);
                reportViewHolder.subtitleText.setText(memberInfo.subtitle);
                reportViewHolder.statusText.setText(memberInfo.status);
                reportViewHolder.dateText.setText(memberInfo.date);
                reportViewHolder.amountText.setText(String.valueOf(memberInfo.amount));
                // The remark is filled in only when displayMode is 2.
                if (AppConfig.displayMode == 2) {
                    reportViewHolder.remarkText.setText(memberInfo.remark);
                }
                // The action button's visibility is set only on "lowebal", where it is made
                // visible and given a listener with mode 1; on "topuptransfer" the listener gets
                // mode 0 and the visibility stays as the layout defines it.
                switch (((String) this.filter)) {
                    case "lowebal":
                        reportViewHolder.actionButton.setVisibility(0);
                        reportViewHolder.actionButton.setOnClickListener(new TopupTransferClickListener(this, memberInfo, 1));
                        break;
                    case "topuptransfer":
                        reportViewHolder.actionButton.setOnClickListener(new TopupTransferClickListener(this, memberInfo, 0));
                        break;
                }
                return;
            }
            default: {
                CheckHolder billAvenueViewHolder = (CheckHolder) viewHolder;
                Object obj = ((ArrayList) this.bills).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "billAvenueGeSeArray[position]");
                billAvenueItem = (BillAvenueItem) obj;
                AppCompatCheckBox appCompatCheckBox = billAvenueViewHolder.checkBox;
                String str = billAvenueItem.name + "\n Rs" + billAvenueItem.amount;
                appCompatCheckBox.setText(str);
                // The old listener is cleared before setChecked, so restoring the checked state on
                // a reused view does not trigger the listener from an earlier binding. A new
                // listener for this item is attached afterwards.
                appCompatCheckBox.setOnCheckedChangeListener(null);
                // Checked state depends on whether the item's name is in the filter list, so two
                // items with the same name share one checked state.
                appCompatCheckBox.setChecked(((ArrayList) this.filter).contains(billAvenueItem.name));
                appCompatCheckBox.setOnCheckedChangeListener(new BillAvenueCheckListener(this, billAvenueItem));
                return;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // attachToRoot is false because the RecyclerView adds the row view itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
                ReportViewHolder reportViewHolder = new ReportViewHolder(inflate);
                reportViewHolder.titleText = (TextView) inflate.findViewById(2131296758);
                reportViewHolder.subtitleText = (TextView) inflate.findViewById(2131296982);
                reportViewHolder.balanceText = (TextView) inflate.findViewById(2131296980);
                reportViewHolder.statusText = (TextView) inflate.findViewById(2131296989);
                reportViewHolder.dateText = (TextView) inflate.findViewById(2131296671);
                reportViewHolder.amountText = (TextView) inflate.findViewById(2131296413);
                reportViewHolder.remarkText = (TextView) inflate.findViewById(2131296675);
                TableRow row = (TableRow) inflate.findViewById(2131296676);
                reportViewHolder.actionButton = (Button) inflate.findViewById(2131297540);
                return reportViewHolder;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "itemView");
                CheckHolder billAvenueViewHolder = new CheckHolder(inflate2);
                View findViewById = inflate2.findViewById(2131296570);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.chkamt)");
                billAvenueViewHolder.checkBox = (AppCompatCheckBox) findViewById;
                return billAvenueViewHolder;
        }
    }

    /**
     * The mode 0 constructor does no null checks, and filter is fixed to "topuptransfer".
     */
    public BillAdapter(Context context, List list) {
        super();
        this.mode = 0;
        this.bills = list;
        this.context = context;
        this.layoutRes = 2131493040;
        this.filter = "topuptransfer";
    }
}
