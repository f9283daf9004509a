/*
 * Row holder for a row view, a logo image and a name label; the constructor sets none of them, so
 * they start null.
 */
package app.servicelogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class LogoViewHolder extends BaseViewHolder {
        public View row;
        public ImageView logoImage;
        public TextView logoName;

        public LogoViewHolder(View view) {
            super(view);
        }
    }
