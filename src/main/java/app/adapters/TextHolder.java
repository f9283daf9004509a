package app.adapters;

import android.widget.TextView;

/**
 * Holds the TextViews of one list row; each field stays null until assigned.
 */
public final class TextHolder {
    public TextView extraTextTwo;
    public TextView extraTextOne;
    public TextView amountText;
    public TextView secondMobileText;
    public TextView dateText;
    public TextView statusText;
}
