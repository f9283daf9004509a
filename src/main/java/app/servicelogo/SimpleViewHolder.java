package app.servicelogo;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

/**
 * Single-label holder. textView stays null until it is assigned.
 */
public final class SimpleViewHolder extends BaseViewHolder {
    public TextView textView;

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
