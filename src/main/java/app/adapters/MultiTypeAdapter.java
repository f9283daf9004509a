/*
 * One ArrayAdapter draws many kinds of list rows, chosen by the fixed type: 0 RequestRecord, 1
 * ComplaintRecord, 2 StatementRecord, 3 and 4 LedgerRecord, 5 BankAccount, 6 DetailsHolder, 7
 * BankEntry, and any other value MediaItem. Each row branch follows one holder pattern. It
 * inflates itemLayoutRes only when convertView is null, finds its views once and stores the holder
 * as the view tag, then on reuse casts the tag back. Types 5 and 7 use buildView for both closed
 * and drop-down rows. The list must hold only the record class that matches the type, since each
 * branch casts items.get(position).
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.BankEntry;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import app.model.BankAccount;
import app.model.ComplaintRecord;
import app.models.LedgerRecord;
import app.model.MediaItem;
import app.model.StatementRecord;
import model.RequestRecord;
import app.recharge.DetailsHolder;
import app.servicelogo.SimpleViewHolder2;
import app.viewholders.IconViewHolder;
import com.belvador.R;

// The type selects both the row layout and the kind of record shown
public final class MultiTypeAdapter extends ArrayAdapter {
    /**
     * Fixed at construction, so a recycled view's tag is always the holder class of this one type.
     */
    public final int type;
    public Context context;
    /**
     * The same list instance that is passed to the superclass, so both see the same rows.
     */
    public ArrayList items;
    /**
     * Must name a layout that has every view id the current type looks up; a missing id leaves a
     * null view and the first setText on it throws.
     */
    public int itemLayoutRes;

    /**
     * The row layout is the given resource and the rows are the given list itself.
     */
    public MultiTypeAdapter(int resource, int type, Context context, List objects) {
        super(context, resource, objects);
        this.type = type;
        this.context = context;
        this.items = (ArrayList) objects;
        this.itemLayoutRes = resource;
    }

    /**
     * Type 5 uses spinner_item_layout and any other type uses accountlistitem, both for the
     * superclass resource and for itemLayoutRes.
     */
    public MultiTypeAdapter(Context context, ArrayList items, int type) {
        super(context, type == 5 ? R.layout.spinner_item_layout : R.layout.accountlistitem, items);
        this.type = type;
        if (type != 5) {
            new ArrayList();
        }
        itemLayoutRes = type == 5 ? R.layout.spinner_item_layout : R.layout.accountlistitem;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Only types 5 and 7 draw their own drop-down rows; other types use ArrayAdapter's own
        // drop-down view.
        switch (type) {
            case 5:
                return buildView(position, convertView, parent);
            case 7:
                return buildView(position, convertView, parent);
            default:
                return super.getDropDownView(position, convertView, parent);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (type) {
            case 0: {
                RecordViewHolder holder;
                if (convertView == null) {
                    // context must be an Activity, because it is cast to one to get its
                    // LayoutInflater.
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new RecordViewHolder();

                    holder.titleView = (TextView) convertView.findViewById(R.id.complaint_title);
                    holder.subjectView = (TextView) convertView.findViewById(R.id.complaint_subject);
                    holder.dateView = (TextView) convertView.findViewById(R.id.complaint_date);
                    holder.descriptionView = (TextView) convertView.findViewById(R.id.complaint_description);
                    holder.statusView = (TextView) convertView.findViewById(R.id.txt_footer);
                    holder.replyView = (TextView) convertView.findViewById(R.id.complaint_reply);
                    // The holder is kept as the view tag so a recycled row skips the findViewById
                    // lookups.
                    convertView.setTag(holder);
                } else {
                    holder = (RecordViewHolder) convertView.getTag();
                }

                // Type 0 rows fill their text from id, type, source, remark and reply, with fixed
                // "Description :" and "Reply :" prefixes.
                RequestRecord ticket = (RequestRecord) items.get(position);
                holder.titleView.setText(ticket.id);
                holder.subjectView.setText(ticket.type);
                holder.descriptionView.setText("Description :" + ticket.remark);
                holder.dateView.setText(ticket.source);
                holder.replyView.setText("Reply :" + ticket.reply);

                // The status color follows detail, ignoring case: PENDING blue, COMPLETED green,
                // REJECTED red. Any other value leaves the text color as it is.
                if (ticket.detail.equalsIgnoreCase("PENDING")) {
                    holder.statusView.setTextColor(Color.BLUE);
                } else if (ticket.detail.equalsIgnoreCase("COMPLETED")) {
                    holder.statusView.setTextColor(Color.GREEN);
                } else if (ticket.detail.equalsIgnoreCase("REJECTED")) {
                    holder.statusView.setTextColor(Color.RED);
                }
                holder.statusView.setText(ticket.detail);
                return convertView;
            }
            case 1: {
                SummaryViewHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new SummaryViewHolder();

                    holder.primaryText = convertView.findViewById(R.id.provider_name);
                    holder.secondaryText = convertView.findViewById(R.id.opening_balance);
                    holder.thirdText = convertView.findViewById(R.id.total_credit);
                    holder.fourthText = convertView.findViewById(R.id.total_debit);
                    holder.fifthText = convertView.findViewById(R.id.closing_balance);
                    convertView.setTag(holder);
                } else {
                    holder = (SummaryViewHolder) convertView.getTag();
                }

                // Type 1 writes the record's date, particulars, credit, debit and balance into the
                // five views in the order they were found.
                ComplaintRecord record = (ComplaintRecord) items.get(position);
                holder.primaryText.setText(record.transactionDate);
                holder.secondaryText.setText(record.particulars);
                holder.thirdText.setText(record.creditAmount);
                holder.fourthText.setText(record.debitAmount);
                holder.fifthText.setText(record.balance);
                return convertView;
            }
            case 2: {
                TextHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new TextHolder();

                    holder.firstText = convertView.findViewById(R.id.stmt_opening_balance);
                    holder.secondText = convertView.findViewById(R.id.stmt_provider_name);
                    holder.thirdText = convertView.findViewById(R.id.stmt_total_credit);
                    holder.fourthText = convertView.findViewById(R.id.stmt_total_debit);
                    // Through these two fields, the commission_status view later shows
                    // statement.debit and the commission_percent view shows statement.outstanding.
                    holder.sixthText = convertView.findViewById(R.id.stmt_commission_percent);
                    holder.fifthText = convertView.findViewById(R.id.stmt_commission_status);
                    convertView.setTag(holder);
                } else {
                    holder = (TextHolder) convertView.getTag();
                }

                // Type 2 fills the first four views with member code, firm name, refill and
                // received.
                StatementRecord statement = (StatementRecord) items.get(position);
                holder.firstText.setText(statement.memberCode);
                holder.secondText.setText(statement.firmName);
                holder.thirdText.setText(statement.refill);
                holder.fourthText.setText(statement.received);
                holder.fifthText.setText(statement.debit);
                holder.sixthText.setText(statement.outstanding);
                return convertView;
            }
            case 3: {
                LedgerViewHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new LedgerViewHolder();

                    holder.dateView = (TextView) convertView.findViewById(R.id.ledger_date);
                    holder.narrationView = (TextView) convertView.findViewById(R.id.ledger_narration);
                    holder.creditView = (TextView) convertView.findViewById(R.id.ledger_credit);
                    holder.referenceView = (TextView) convertView.findViewById(R.id.ledger_reference);
                    holder.debitView = (TextView) convertView.findViewById(R.id.ledger_debit);
                    holder.channelView = (TextView) convertView.findViewById(R.id.ledger_servicetype);
                    holder.statusView = (TextView) convertView.findViewById(R.id.ledger_status);
                    convertView.setTag(holder);
                } else {
                    holder = (LedgerViewHolder) convertView.getTag();
                }

                // Types 3 and 4 both show LedgerRecord values with shared view ids. Type 3 adds
                // the service channel, while type 4 shows balance in the amount view and adds
                // remarks.
                LedgerRecord record = (LedgerRecord) items.get(position);
                holder.dateView.setText(record.date);
                holder.narrationView.setText(record.narration);
                holder.creditView.setText(record.credit);
                holder.referenceView.setText(record.reference);
                holder.debitView.setText(record.debit);
                holder.channelView.setText(record.channel);
                holder.statusView.setText(record.status);
                return convertView;
            }
            case 4: {
                ItemHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new ItemHolder();

                    holder.dateView = (TextView) convertView.findViewById(R.id.ledger_date);
                    holder.narrationView = (TextView) convertView.findViewById(R.id.ledger_narration);
                    holder.creditView = (TextView) convertView.findViewById(R.id.ledger_credit);
                    holder.referenceView = (TextView) convertView.findViewById(R.id.ledger_reference);
                    holder.debitView = (TextView) convertView.findViewById(R.id.ledger_debit);
                    holder.balanceView = (TextView) convertView.findViewById(R.id.amount);
                    holder.statusView = (TextView) convertView.findViewById(R.id.ledger_status);
                    holder.remarksView = (TextView) convertView.findViewById(R.id.ledger_remarks);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }

                LedgerRecord record = (LedgerRecord) items.get(position);
                holder.dateView.setText(record.date);
                holder.narrationView.setText(record.narration);
                holder.creditView.setText(record.credit);
                holder.referenceView.setText(record.reference);
                holder.debitView.setText(record.debit);
                holder.balanceView.setText(record.balance);
                holder.statusView.setText(record.status);
                holder.remarksView.setText(record.remarks);
                return convertView;
            }
            case 5:
                return buildView(position, convertView, parent);
            case 6: {
                TwoTextHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new TwoTextHolder();

                    holder.firstText = convertView.findViewById(R.id.service_name);
                    holder.secondText = convertView.findViewById(R.id.percent_amount);
                    convertView.setTag(holder);
                } else {
                    holder = (TwoTextHolder) convertView.getTag();
                }

                // Type 6 parses secondValue only to pick a color; the text shown is the raw
                // string, a space, then thirdValue.
                DetailsHolder details = (DetailsHolder) items.get(position);
                holder.firstText.setText(details.firstValue);
                // Text that is not a number makes Double.parseDouble throw NumberFormatException,
                // and a null value throws NullPointerException; neither is caught here.
                double parseDouble = Double.parseDouble(details.secondValue);

                // For example, "12.5" shows green, "-3" shows red, and "0" or "-0.0" show black,
                // since -0.0 is neither greater nor less than zero.
                if (parseDouble > 0.0d) {
                    holder.secondText.setTextColor(Color.GREEN);
                    holder.secondText.setText(details.secondValue + " " + details.thirdValue);
                } else if (parseDouble < 0.0d) {
                    holder.secondText.setTextColor(Color.RED);
                    holder.secondText.setText(details.secondValue + " " + details.thirdValue);
                } else {
                    holder.secondText.setTextColor(Color.BLACK);
                    holder.secondText.setText(details.secondValue + " " + details.thirdValue);
                }
                return convertView;
            }
            case 7:
                return buildView(position, convertView, parent);
            // Any type outside 0 to 7 shows MediaItem rows with a title and an icon.
            default: {
                IconViewHolder holder;
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
                    holder = new IconViewHolder();
                    holder.iconView = (ImageView) convertView.findViewById(R.id.imageview);
                    holder.labelView = (TextView) convertView.findViewById(R.id.textView);
                    convertView.setTag(holder);
                } else {
                    holder = (IconViewHolder) convertView.getTag();
                }

                MediaItem item = (MediaItem) items.get(position);
                notifyDataSetChanged();
                holder.labelView.setText(item.title);

                // The icon is requested by item.iconId from the shared ImageLoader with caching on
                // and ic_formate as placeholder, and the result goes into the row's ImageView.
                ImageRequest request = ImageLoader.getInstance().load(item.iconId);
                request.useCache = true;
                request.placeholder(R.drawable.ic_formate);
                request.into(holder.iconView);
                return convertView;
            }
        }
    }

    /**
     * Builds the single-text rows that getView and getDropDownView use for types 5 and 7. Type 5
     * reads BankAccount items and every other type reads BankEntry items, and both write into the
     * text1 view of itemLayoutRes.
     */
    public View buildView(int i, View view, ViewGroup viewGroup) {
        switch (type) {
            case 5: {
                SingleTextHolder holder;

                if (view == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, viewGroup, false);
                    holder = new SingleTextHolder();
                    holder.label = (TextView) view.findViewById(R.id.text1);
                    view.setTag(holder);
                } else {
                    holder = (SingleTextHolder) view.getTag();
                }

                BankAccount account = (BankAccount) items.get(i);
                String label;
                // An account whose bankName is "select" in any case shows only that name. Others
                // show "name - number": bankName "Bank A" with accountNumber "1234" gives "Bank A
                // - 1234".
                if (account.bankName.equalsIgnoreCase("select")) {
                    label = account.bankName;
                } else {
                    label = account.bankName + " - " + account.accountNumber;
                }

                holder.label.setText(label);
                return view;
            }
            default: {
                SimpleViewHolder2 holder;

                if (view == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, viewGroup, false);
                    holder = new SimpleViewHolder2();
                    holder.label = (TextView) view.findViewById(R.id.text1);
                    view.setTag(holder);
                } else {
                    holder = (SimpleViewHolder2) view.getTag();
                }

                // Reached for type 7, the only other type that routes here.
                BankEntry entry = (BankEntry) items.get(i);
                holder.label.setText(entry.name);
                return view;
            }
        }
    }
}
