// Plain stand-in for the emoji library's emoji span under its obfuscated name, as the library
// branch of app.callbacks4.ActionCallback builds it.
package androidx.emoji2.text;

/** A span that draws one emoji. */
public class w_2 {

    public final v_2 metadata;

    public w_2(v_2 metadata) {
        this.metadata = metadata;
    }
}
