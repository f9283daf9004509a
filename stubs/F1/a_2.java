// Stand-in for the bottom dialog builder of an unserved dialog library under its obfuscated name
// (F1.a_2), as app.callbacks4.ActionCallback builds it (the add-customer OTP dialog): its settings
// are handed to the app's dialogs.AlertBuilder by H3.c_2.
package F1;

import android.app.Activity;
import android.view.View;

import dialogs.AlertBuilder;

/** Settings of a bottom dialog. */
public class a_2 {

    public final Activity activity;
    /** Title. */
    public CharSequence e;
    /** Content view. */
    public View f;
    /** Whether it can be cancelled. */
    public boolean g = true;
    /** Style. */
    public Object style;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Sets the style. */
    public void a(Object style) {
        this.style = style;
    }

    /** The same settings as the app's AlertBuilder. */
    public AlertBuilder toAlertBuilder() {
        AlertBuilder builder = new AlertBuilder(activity);
        builder.title = e;
        builder.customView = f;
        builder.cancelable = g;
        builder.setStyle(style);
        return builder;
    }
}
