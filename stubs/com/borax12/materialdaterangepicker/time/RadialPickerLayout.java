// Plain stand-in for the date-range picker's time layout (com.borax12 materialdaterangepicker, not
// served by any registry), as a library branch of DispatchTask (kind 14) reaches it: its AM/PM
// circles (E) and the pressed one (M).
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The time picker's layout.
 */
public class RadialPickerLayout extends FrameLayout {

    public AmPmCirclesView E;
    public int M = -1;

    public RadialPickerLayout(Context context) {
        super(context);
        E = new AmPmCirclesView(context);
        addView(E);
    }
}
