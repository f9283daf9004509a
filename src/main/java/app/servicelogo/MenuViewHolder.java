/*
 * Row holder for a row view, an icon and a title; the constructor sets none of them, so all three
 * start null.
 */
package app.servicelogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class MenuViewHolder extends BaseViewHolder {
        public View rowView;
        public ImageView iconView;
        public TextView titleView;

        public MenuViewHolder(View view) {
            super(view);
        }
    }
