package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Settings of the app's bottom dialog (title, icon, a content view, cancelable); the dialog itself
 * is built from them by ActionHandler(AlertBuilder), which stores it in {@link #dialog}.
 */
public final class AlertBuilder {
    /**
     * context and activity always hold the same activity, set once by the constructor.
     */
    public final Context context;
    public final Activity activity;
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public android.view.View customView;
    /**
     * The dialog starts cancelable unless a caller clears this.
     */
    public boolean cancelable = true;
    public Object style;
    public Dialog dialog;

    public AlertBuilder(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public void setIcon(int drawableRes) {
        // The drawable is resolved at once, against the activity given to the constructor.
        this.icon = ContextCompat.getDrawable(context, drawableRes);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
