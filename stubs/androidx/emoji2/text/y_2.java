// Plain stand-in for the emoji library's spannable builder under its obfuscated name, as the
// library branch of app.callbacks4.ActionCallback builds it.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

/** Text with emoji spans. */
public class y_2 extends SpannableStringBuilder {

    public y_2(CharSequence text) {
        super(text);
    }
}
