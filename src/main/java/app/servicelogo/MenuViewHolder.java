package app.servicelogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

/**
 * Views for a menu row. The fields stay null until they are assigned.
 */
public final class MenuViewHolder extends BaseViewHolder {
        public View container;
        public ImageView avatar;
        public TextView name;

        public MenuViewHolder(View view) {
            super(view);
        }
    }
