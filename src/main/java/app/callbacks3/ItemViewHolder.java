package app.callbacks3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one list row; the view fields stay null until the adapter assigns them.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView countView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView amountView;
    public TextView detailView;
    public TextView dateView;
    public TextView referenceView;
    public TextView remarkView;
    public TextView timeView;
    public TextView statusView;
    public TextView typeView;
    public Button actionButton;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
