/*
 * RecyclerView row holder with one public slot per row widget. The constructor only passes the row
 * view to the base class, so every field stays null until whatever creates the holder looks up and
 * assigns it.
 */
package app.callbacks3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView rtraId;
    public ImageView ricon;
    public TextView rtitle;
    public TextView rsubtitle;
    public TextView ramount;
    public TextView rremDC;
    public TextView rdate;
    public TextView rpenref;
    public TextView rremarks;
    public TextView rtime;
    public TextView rstatus;
    public TextView rsubId;
    public Button raction;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
