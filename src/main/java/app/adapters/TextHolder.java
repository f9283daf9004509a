/*
 * Plain holder of six TextView fields for one list row, with no logic of its own.
 */
package app.adapters;

import android.widget.TextView;

public final class TextHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
    public TextView sixthText;
}
