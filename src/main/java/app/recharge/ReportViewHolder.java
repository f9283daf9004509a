/*
 * Holds the views of one report list row: amount, status, remark, title, subtitle, date, balance
 * and an action button. The constructor leaves all of them null.
 */
package app.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class ReportViewHolder extends BaseViewHolder {
	public TextView amountText;
	public Button actionButton;
	public TextView remarkText;
	public TextView statusText;
	public TextView titleText;
	public TextView subtitleText;
	public TextView dateText;
	public TextView balanceText;

	public ReportViewHolder(View view) {
		super(view);
	}
}
