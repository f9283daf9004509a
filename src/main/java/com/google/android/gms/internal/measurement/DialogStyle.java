package com.google.android.gms.internal.measurement;

/** The look of the app's styled message dialog; the AEPS screens use the default one. */
public enum DialogStyle {
    /**
     * The only style, so every user of this enum gets the same look.
     */
    DEFAULT
}
