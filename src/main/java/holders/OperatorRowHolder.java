package holders;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one operator row: the operator's name and its icon.
 */
public final class OperatorRowHolder {
    /**
     * Both fields start null until the row's views are assigned.
     */
    public TextView operatorName;
    public ImageView operatorIcon;
}
