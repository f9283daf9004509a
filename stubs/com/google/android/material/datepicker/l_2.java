// Plain stand-in for the material library's date picker dialog under its obfuscated name
// (com.google.android.material.datepicker.l_2), as the library branch of
// app.callbacks3.ActionClickListener reaches it: S() switches between calendar and text input.
package com.google.android.material.datepicker;

/** A date picker that shows a calendar or a text input. */
public class l_2 {

    public boolean textInputMode;

    /** Switches the input mode. */
    public void S() {
        textInputMode = !textInputMode;
    }
}
