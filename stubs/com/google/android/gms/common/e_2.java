// Plain stand-in for the play-services availability helper under its obfuscated name
// (com.google.android.gms.common.e_2), as the library constructor of
// app.callbacks4.ActionCallback reads its shared instance.
package com.google.android.gms.common;

/** Play services availability. */
public class e_2 {

    /** The shared instance. */
    public static final e_2 d = new e_2();
}
