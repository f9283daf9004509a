/*
 * Click handler for a TransactionAdapter row, created for each bound row with that row's position.
 * In mode 0 it builds a warning MaterialDialogBuilder dialog asking to delete the Beneficiary at
 * that position, wires the confirm action and the secondary button, keeps the dialog on the
 * adapter and shows it. Any other mode passes the position to the adapter's context as a
 * DatePickListener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.recharge2.TaggedListener;

import callbacks.DatePickListener;

import androidx.core.content.ContextCompat;

import config.ServerConfig;

import dialog.DialogButtonListener;
import app.dialog.MaterialDialogBuilder;

import handlers.TaggedAction;

import app.model.Beneficiary;

public final class ItemClickListener implements View.OnClickListener {

  // 0: confirm deletion of the item; any other value: hand the position to the host
  public final int mode;
  public final TransactionAdapter adapter;
  public final int position;

  public ItemClickListener(TransactionAdapter transactionAdapter, int position, int mode) {
    this.mode = mode;
    this.adapter = transactionAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {

    switch (mode) {
      case 0:
        int position = this.position;
        TransactionAdapter adapter = this.adapter;
        Context context = adapter.context;

        // Lookup and dialog setup share one try, so an IndexOutOfBoundsException from a position
        // no longer in the list, or any other failure before show(), is only printed.
        try {
          Beneficiary beneficiary = (Beneficiary) adapter.items.get(position);
          String str = "Are you sure you want to delete " + beneficiary.name + "?";
          String id = beneficiary.id;
          int color = 2131099768;
          MaterialDialogBuilder builder = new MaterialDialogBuilder(context);
          builder.setType(ServerConfig.WARNING);
          builder.setMessage(str);
          builder.setColor(color);
          builder.setIcon(2131230979);
          builder.dialog.setCancelable(true);
          builder.setPositiveText(context.getString(2131886282));
          builder.enablePositive();
          builder.enableNegative();
          String str1 = context.getString(2131886280);
          TextView textView = builder.secondaryButton;
          if (textView != null) {
            textView.setText(str1);
          }
          builder.styleButtons();
          Button button = builder.secondaryButton;
          if (button != null) {
            int textColorId = 2131100551;
            int textColor = ContextCompat.getColor(builder.context, textColorId);
            button.setTextColor(textColor);
            // 0 is View.VISIBLE, so the secondary button is shown after styleButtons, with its
            // text color applied.
            int visibility = 0;
            button.setVisibility(visibility);
          }
          // The confirm action carries the item's id rather than its position.
          TaggedAction action = new TaggedAction(3, adapter, id, false);
          builder.setConfirmAction(action);
          TaggedListener listener = new TaggedListener(23, adapter);
          DialogButtonListener buttonListener = new DialogButtonListener(builder, listener, 1);
          Button button2 = builder.secondaryButton;
          button2.setOnClickListener(buttonListener);
          adapter.dialog = builder;
          builder.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      default:
        // This cast sits outside any try, so a context that does not implement DatePickListener
        // throws ClassCastException from the click.
        DatePickListener datePickListener = (DatePickListener) this.adapter.context;
        datePickListener.onItemSelected(this.position);
    }
  }
}
