/*
 * Row holder whose eight view fields start null; RecipientListAdapter.onCreateViewHolder fills
 * them from the row layout and onBindViewHolder writes into them.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class DetailViewHolder extends BaseViewHolder {

  public TextView emptyText;
  public Button actionButton;
  public TextView subtitleText;
  public TextView titleText;
  public TextView extraText;
  public TextView detailText;
  public TextView statusText;
  public TextView valueText;

  public DetailViewHolder(View view) {
    super(view);
  }
}
