// Plain stand-in for the emoji library's text view helper under its obfuscated name (f0.g): it
// keeps the text view it serves.
package f0;

import android.widget.TextView;

/**
 * Helper bound to one text view.
 */
public class g {

    public final TextView textView;

    public g(TextView textView) {
        this.textView = textView;
    }
}
