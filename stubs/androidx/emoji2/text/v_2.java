// Plain stand-in for the emoji library's emoji metadata under its obfuscated name, as the library
// branch of app.callbacks4.ActionCallback reaches it.
package androidx.emoji2.text;

/** The metadata of one emoji. */
public class v_2 {

    /** Flags; bit 4 marks an emoji the font already draws. */
    public int c;
}
