// Replaces AppCompat's AlertController, the parts of one alert dialog, as the app's merged
// builder (app.callbacks.AlertBuilder) fills them; AlertDialogBase puts them on the real dialog.
package app.alert;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** The title, icon, message, buttons, list and view of one dialog. */
public class DialogHolder {
    public final AlertDialogBase dialog;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public int iconId;
    public CharSequence message;
    // Views of an inflated dialog; the dialog is built when shown, so these stay empty.
    public TextView titleView;
    public ImageView iconView;
    public TextView messageView;
    // The list layouts: no caller of the app builds a list dialog, so none is given.
    public int listLayout;
    /**
     * Fixed platform layouts here, unlike AppCompat's controller, which takes its list layouts
     * from the dialog theme.
     */
    public int singleChoiceItemLayout = android.R.layout.simple_list_item_single_choice;
    public int listItemLayout = android.R.layout.simple_list_item_1;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;

    CharSequence positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence negativeText;
    DialogInterface.OnClickListener negativeListener;
    CharSequence neutralText;
    DialogInterface.OnClickListener neutralListener;

    public DialogHolder(AlertDialogBase dialog) {
        this.dialog = dialog;
    }

    /** which: DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveListener = listener;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeListener = listener;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralListener = listener;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
