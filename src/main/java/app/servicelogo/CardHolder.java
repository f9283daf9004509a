/*
 * Row holder for a container view, an icon and a caption; all three stay null until assigned,
 * because the constructor only passes the view up.
 */
package app.servicelogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class CardHolder extends BaseViewHolder {
        public View container;
        public ImageView icon;
        public TextView caption;

        public CardHolder(View view) {
            super(view);
        }
    }
