package populateMenu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView adapters: every row holder is a {@link BaseViewHolder}.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
