/*
 * Adapter showing BeneficiaryAccount rows. onCreateViewHolder inflates layoutId and stores eight
 * child views in a DetailViewHolder. onBindViewHolder copies the item's fields into those views
 * and gives the action button an ActionClickListener2 holding this adapter, 7 and the item. The
 * public fields are set from outside; items must be non-null before the adapter is queried, since
 * getItemCount calls size() on it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import app.adapters.ActionClickListener2;

import listeners.RecipientCallback;

import model.BeneficiaryAccount;

import populateMenu.BaseViewHolder;
import populateMenu.BaseRecyclerAdapter;

public final class RecipientListAdapter extends BaseRecyclerAdapter {

  public int layoutId;
  public RecipientCallback listener;
  public List items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(BaseViewHolder baseViewHolder, int index) {
    DetailViewHolder holder = (DetailViewHolder) baseViewHolder;
    // The row is looked up by the holder's current adapter position, not by the index argument.
    int adapterPosition = holder.getAdapterPosition();
    BeneficiaryAccount item = (BeneficiaryAccount) items.get(adapterPosition);
    TextView titleText = holder.titleText;
    String name = item.name;
    titleText.setText(name);
    // emptyText is cleared on every bind, so text from a previously bound item does not carry
    // over.
    TextView emptyText = holder.emptyText;
    emptyText.setText("");
    TextView subtitleText = holder.subtitleText;
    String number = item.number;
    subtitleText.setText(number);
    TextView extraText = holder.extraText;
    String id = item.id;
    extraText.setText(id);
    // Field names do not follow content: statusText shows the bank, valueText the type, detailText
    // the status and extraText the id.
    TextView statusText = holder.statusText;
    String bank = item.bank;
    statusText.setText(bank);
    TextView valueText = holder.valueText;
    String type = item.type;
    valueText.setText(type);
    TextView detailText = holder.detailText;
    String status = item.status;
    detailText.setText(status);
    ActionClickListener2 actionClickListener2 = new ActionClickListener2(this, 7, item);
    Button actionButton = holder.actionButton;
    actionButton.setOnClickListener(actionClickListener2);
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
    // The view type is ignored, so every row uses layoutId. That layout must contain all eight ids
    // with matching TextView or Button types, or the casts and later setText calls fail.
    Context ctx = viewGroup.getContext();
    LayoutInflater inflater = LayoutInflater.from(ctx);
    int layoutId = this.layoutId;
    View root = inflater.inflate(layoutId, viewGroup, false);
    DetailViewHolder holder = new DetailViewHolder(root);
    View nameView = root.findViewById(2131297654);
    holder.titleText = (TextView) nameView;
    View numberView = root.findViewById(2131297651);
    holder.subtitleText = (TextView) numberView;
    View idView = root.findViewById(2131297655);
    holder.extraText = (TextView) idView;
    View emptyView = root.findViewById(2131297656);
    holder.emptyText = (TextView) emptyView;
    View bankView = root.findViewById(2131297658);
    holder.statusText = (TextView) bankView;
    View typeView = root.findViewById(2131297663);
    holder.valueText = (TextView) typeView;
    View statusView = root.findViewById(2131297715);
    holder.detailText = (TextView) statusView;
    View actionBtn = root.findViewById(2131296501);
    holder.actionButton = (Button) actionBtn;
    return holder;
  }
}
