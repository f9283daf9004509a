// Plain stand-in for the AM/PM circles of the date-range picker's time layout (com.borax12
// materialdaterangepicker, not served by any registry), as a library branch of DispatchTask
// (kind 14) reaches it.
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.view.View;

/**
 * The AM and PM circles; keeps which one is pressed.
 */
public class AmPmCirclesView extends View {

    public int amOrPmPressed = -1;

    public AmPmCirclesView(Context context) {
        super(context);
    }

    public void setAmOrPmPressed(int amOrPmPressed) {
        this.amOrPmPressed = amOrPmPressed;
    }
}
