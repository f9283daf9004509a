/*
 * Caches a row's title view in its tag so TextListAdapter can reuse it.
 */
package app.adapters;

import android.widget.TextView;

public final class TitleViewHolder {
    public TextView title;
}
