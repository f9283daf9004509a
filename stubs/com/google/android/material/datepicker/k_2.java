// Plain stand-in for the material library's MaterialCalendar under its obfuscated name
// (com.google.android.material.datepicker.k_2), as the library branch (kind 26) of
// app.listener.ViewClickHandler reaches it: q0 is the calendar selector (1 day, 2 year), R sets it.
package com.google.android.material.datepicker;

/** A calendar view that shows days or years. */
public class k_2 {
    public int q0 = 1;

    /** Shows the days (1) or the years (2). */
    public void R(int selector) {
        q0 = selector;
    }
}
