package app.adapters;

import android.widget.TextView;

/**
 * Holder for the rows inflated by {@link MultiViewAdapter} in mode 0 – three
 * text views bound to a {@link app.model.ChoiceItem}.
 */
public final class TextHolder2 {
    /**
     * Views of one choice row, bound to a ChoiceItem in mode 0.
     */
    public TextView tertiaryText;
    public TextView secondaryText;
    public TextView primaryText;

}
