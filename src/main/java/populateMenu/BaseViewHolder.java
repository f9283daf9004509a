package populateMenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView row holders; subclasses keep the row's views in public fields.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row's position in the adapter when it was last bound, or NO_POSITION once removed.
     */
    public final int currentPosition() {
        // Read this at click time rather than bind time, and compare it with NO_POSITION before
        // indexing the list.
        return getAdapterPosition();
    }
}
