// Plain stand-in for the emoji library's emoji-processing callback under its obfuscated name, as
// the library branch of app.callbacks4.ActionCallback implements it.
package androidx.emoji2.text;

/** Told each emoji found in a text; gives the result. */
public interface n_2 {

    /** Handles the emoji at start..end; false stops the processing. */
    boolean g(CharSequence text, int start, int end, v_2 metadata);

    /** The result. */
    Object a();
}
