/*
 * Row holder for a container, an image and a caption; the fields stay null until assigned after
 * construction.
 */
package app.servicelogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class ImageHolder extends BaseViewHolder {
    public View container;
    public ImageView image;
    public TextView caption;

    public ImageHolder(View view) {
        super(view);
    }
}
