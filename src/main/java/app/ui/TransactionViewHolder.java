/*
 * Row holder whose five view fields start null and are assigned by
 * TransactionAdapter.onCreateViewHolder, then read by its onBindViewHolder.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class TransactionViewHolder extends BaseViewHolder {

  public View rootView;
  public Button deleteButton;
  public Button detailsButton;
  public TextView primaryText;
  public TextView secondaryText;

  public TransactionViewHolder(View view) {
    super(view);
  }
}
