/*
 * Holds the six TextViews of one commission row for RecyclerListAdapter, which fills these fields
 * after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class DetailViewHolder extends BaseViewHolder {
    public TextView nameText;
    public TextView detailText;
    public TextView codeText;
    public TextView priceText;
    public TextView statusText;
    public TextView dateText;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
