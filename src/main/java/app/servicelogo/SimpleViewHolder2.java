/*
 * Plain holder of one label, not a BaseViewHolder; the label starts null.
 */
package app.servicelogo;

import android.widget.TextView;

public final class SimpleViewHolder2  {
    public TextView label;
}
