// Replaces AppCompat's AlertDialog as the app's merged builder (app.callbacks.AlertBuilder)
// creates it: the real AppCompat AlertDialog, given what the builder put in its DialogHolder.
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

/** An AppCompat alert dialog filled from its holder when it is first shown. */
public class AlertDialogBase extends AlertDialog {
    public final DialogHolder holder;

    public AlertDialogBase(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        this.holder = new DialogHolder(this);
    }

    /** A theme id is kept; 0 (or an attribute-sized value) gives the theme's alertDialogTheme. */
    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xff) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (holder.customTitleView != null) {
            setCustomTitle(holder.customTitleView);
        } else {
            if (holder.title != null) {
                setTitle(holder.title);
            }
            if (holder.iconId != 0) {
                setIcon(holder.iconId);
            } else if (holder.icon != null) {
                setIcon(holder.icon);
            }
        }
        if (holder.message != null) {
            setMessage(holder.message);
        }
        if (holder.positiveText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, holder.positiveText, holder.positiveListener);
        }
        if (holder.negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, holder.negativeText, holder.negativeListener);
        }
        if (holder.neutralText != null) {
            setButton(DialogInterface.BUTTON_NEUTRAL, holder.neutralText, holder.neutralListener);
        }
        if (holder.listView != null) {
            holder.listView.setAdapter(holder.adapter);
            if (holder.checkedItem >= 0) {
                holder.listView.setItemChecked(holder.checkedItem, true);
                holder.listView.setSelection(holder.checkedItem);
            }
            setView(holder.listView);
        } else if (holder.view != null) {
            setView(holder.view);
        }
        super.onCreate(savedInstanceState);
    }
}
