/*
 * Combines an alert-dialog builder and several callbacks in one object whose role the constructor
 * fixes: data may be an int array, an AlertParams, a HomePage, a BottomSheetBehavior, a
 * ViewClickHandler, a list or a payload. Most methods cast data to the one type they need, so a
 * method called in the wrong role throws ClassCastException. For dialogs, the setters fill the
 * AlertParams and createDialog copies it into a new AlertDialogBase. For slots, setFlagValue
 * records a bit in flags and a value that getCheckedItem reads back. The network handlers report
 * on a HomePage, and onMessage saves profile fields into AppConfig.
 */
package app.callbacks;

import app.adapter.TextItemAdapter;
import app.alert.AlertDialogBase;
import app.alert.AlertParams;
import app.alert.DialogHolder;
import app.common.Preconditions;
import app.dialog.DialogCallback;
import app.listener.ViewClickHandler;
import app.network.ResponseListener;
import app.recharge.DialogClickHandler;
import app.recharge.OnItemClickHandler;
import errors.NetworkError;
import app.util.AppConfig;
import app.view.BankListCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.alert.RecycleListView;

import com.norvalia.BasePage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belvador.R;
import com.belvador.dashboard.EditProfile;
import com.belvador.dashboard.HomePage;
import com.nornenix.NPHomePage;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public final class AlertBuilder implements BankListCallback, DialogCallback, ResponseListener {
    /**
     * The role object; it is final, and its runtime type, set by the constructor, decides which of
     * the casts below succeed.
     */
    public final Object data;
    /**
     * Its meaning depends on the role: the resolved theme id for dialogs, the bitmask of filled
     * slots for the int array, the state passed to setState in onClick, the code compared with 424
     * in onResponse, and the value copied to AppConfig.stId in onMessage.
     */
    public int flags;
    /** The dialog builder's values (an AlertParams), under the name the screens read. */
    public Object params;

    // Ten value slots, indexed by the bits recorded in flags.
    public AlertBuilder() {
        this.data = new int[10];
    }

    public AlertBuilder(Context context) {
        // The theme is resolved twice, first from 0 and then from that result; the first id is
        // kept in flags and later passed to the AlertDialogBase constructor, while the wrapper
        // context uses the second.
        int themeId = AlertDialogBase.resolveDialogTheme(context, 0);
        this.data = new AlertParams(new ContextThemeWrapper(context, AlertDialogBase.resolveDialogTheme(context, themeId)));
        this.flags = themeId;
        // params aliases data, so anything reading params sees the same AlertParams the setters
        // fill.
        this.params = this.data;
    }
    public AlertBuilder(int flags, Object data) {
        this.data = data;
        this.flags = flags;
    }
    public AlertBuilder(int flags, Serializable serializable) {
        this.flags = flags;
        this.data = serializable;
    }
    public AlertBuilder(com.google.android.gms.common.b_2 payload, int flags) {
        this.flags = flags;
        // A null payload is rejected here before it can be stored.
        Preconditions.checkNotNull(payload);
        this.data = payload;
    }

    public AlertBuilder(ArrayList arrayList) {
        this.flags = 0;
        this.data = arrayList;
    }

    /**
     * Only valid for an instance built with a Context. Each value is copied into the new dialog's
     * holder only when it is set, so unset values leave the holder as the dialog created it.
     */
    public AlertDialogBase createDialog() {
        AlertParams params = (AlertParams) data;
        AlertDialogBase dialog = new AlertDialogBase((ContextThemeWrapper) params.context, flags);
        View view = params.customTitleView;
        DialogHolder holder = dialog.holder;
        // A custom title view takes the place of both title and icon; those two are copied only
        // when no custom view is given.
        if (view != null) {
            holder.customTitleView = view;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                holder.title = title;
                TextView textView = holder.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
            }
            Drawable drawable = params.icon;
            if (drawable != null) {
                holder.icon = drawable;
                holder.iconId = 0;
                ImageView imageView = holder.iconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    holder.iconView.setImageDrawable(drawable);
                }
            }
            // When both a drawable and a resource icon are set, the resource id is applied second
            // and clears holder.icon, so the holder ends up keeping the resource id.
            int iconId = params.iconId;
            if (iconId != 0) {
                holder.icon = null;
                holder.iconId = iconId;
                ImageView iconImageView = holder.iconView;
                if (iconImageView != null) {
                    if (iconId != 0) {
                        iconImageView.setVisibility(0);
                        holder.iconView.setImageResource(holder.iconId);
                    } else {
                        iconImageView.setVisibility(8);
                    }
                }
            }
        }
        CharSequence message = params.message;
        if (message != null) {
            holder.message = message;
            TextView messageView = holder.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        CharSequence positiveText = params.positiveButtonText;
        if (positiveText != null) {
            holder.setButton(-1, positiveText, params.positiveButtonListener);
        }
        CharSequence negativeText = params.negativeButtonText;
        if (negativeText != null) {
            holder.setButton(-2, negativeText, params.negativeButtonListener);
        }
        // A list is built when either items or an adapter is present. A supplied adapter is used
        // as is; the items are wrapped in a TextItemAdapter only when no adapter is given, using
        // the single-choice row layout if isSingleChoice is set.
        if (params.items != null || params.adapter != null) {
            RecycleListView recycleListView = (RecycleListView) params.inflater.inflate(holder.listLayout, null);
            int itemLayout = params.isSingleChoice ? holder.singleChoiceItemLayout : holder.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new TextItemAdapter(params.context, itemLayout, 16908308, params.items);
            }
            holder.adapter = listAdapter;
            holder.checkedItem = params.checkedItem;
            // The item click handler receives params and the holder, and it is attached only when
            // a click listener was set.
            if (params.onClickListener != null) {
                recycleListView.setOnItemClickListener(new OnItemClickHandler(params, 1, holder));
            }
            if (params.isSingleChoice) {
                recycleListView.setChoiceMode(1);
            }
            holder.listView = recycleListView;
        }
        View contentView = params.view;
        // A custom content view also clears the holder's layout resource id and spacing flag.
        if (contentView != null) {
            holder.view = contentView;
            holder.viewLayoutResId = 0;
            holder.viewSpacingSpecified = false;
        }
        dialog.setCancelable(params.cancelable);
        // Only a cancelable dialog is also set to cancel on outside touch; otherwise that setting
        // is left as the dialog had it.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The cancel and dismiss listeners are always set to null here; of the listeners, only the
        // key listener comes from params.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    // Slot 7 when its flag bit is set, otherwise 65535.
    public int getCheckedItem() {
        // Example: after setFlagValue(7, 3), bit 128 is set in flags and this returns 3; with no
        // value stored for slot 7, it returns 65535.
        return (this.flags & 128) != 0 ? ((int[]) this.data)[7] : 65535;
    }

    @Override
    public void onError(NetworkError volleyError) {
        if (volleyError.errorCode != 0) {
            Log.d("PayUMoneySDK Sample", "onError errorCode : " + volleyError.errorCode);
            Log.d("PayUMoneySDK Sample", "onError errorBody : " + volleyError.errorBody);
        }
        StringBuilder detail = new StringBuilder("onError errorDetail : ");
        androidx.fragment.app.W_2.s(volleyError.errorDetail, "PayUMoneySDK Sample", detail);
        BasePage.closeProgressDialog();
        HomePage dashboard = (HomePage) this.data;
        BasePage.showAlert(dashboard, R.drawable.error, dashboard.getResources().getString(R.string.error_occurred));
    }

    @Override
    public boolean onClick(View view) {
        ((BottomSheetBehavior) this.data).setState(flags);
        return true;
    }

    @Override
    public void onResponse(String str) {
        String responseMsg;
        HomePage dashboard = (HomePage) data;
        // An empty response closes the progress dialog and shows an alert.
        if (!str.isEmpty()) {
            try {
                // The progress dialog is closed before parsing, so it is closed even when parsing
                // throws.
                BasePage.closeProgressDialog();
                // Only the text from the first '{' to the last '}' is parsed, so anything around
                // the JSON is ignored. If the braces are missing, substring or the JSON parser
                // throws, and the catch below shows the generic error.
                JSONObject json = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                JSONObject response = json.getJSONObject("MRRESP");
                // An STCODE of 0 leads to the launch path; any other code shows STMSG as the
                // error.
                if (response.getInt("STCODE") == 0) {
                    response.getString("STMSG");
                    dashboard.pendingMessage = response.getString("SESSIONID");
                    dashboard.pendingTitle = response.getString("ACCESSKEY");
                    dashboard.pendingDetail = response.getString("ACCESSTO");
                    // The launch needs all three stored values and the dashboard's toolbarColor to
                    // be non-null; if any is null, the 'Empty Response' alert is shown instead.
                    if (!(dashboard.pendingMessage == null || dashboard.pendingTitle == null || dashboard.pendingDetail == null || dashboard.toolbarColor == null)) {
                        Intent intent = new Intent(dashboard, NPHomePage.class);
                        intent.putExtra("sesionkey", dashboard.pendingMessage);
                        intent.putExtra("app_name", dashboard.getResources().getString(R.string.app_name));
                        intent.putExtra("accesskey", dashboard.pendingTitle);
                        // Only a flags value of 424 adds the service-type and status extras.
                        if (this.flags == 424) {
                            intent.putExtra("Sertype", "6");
                            intent.putExtra("ATstatus", true);
                        }
                        intent.putExtra("Latitude", AppConfig.latitude);
                        intent.putExtra("Longitude", AppConfig.longitude);
                        intent.putExtra("Accuracy", AppConfig.accuracy);
                        intent.putExtra("URL", "https://api.novitypay.com/NPWAPI/");
                        intent.putExtra("Colour", "#1b6dc1");
                        dashboard.startActivityForResult(intent, 33);
                        // Returning here keeps the alert below from showing after a successful
                        // launch.
                        return;
                    }
                    responseMsg = "Empty Response";
                } else {
                    responseMsg = response.getString("STMSG");
                }
                BasePage.showAlert(dashboard, R.drawable.error, responseMsg);
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.showAlert(dashboard, R.drawable.error, dashboard.getResources().getString(R.string.error_occurred));
            }
        } else {
            BasePage.closeProgressDialog();
            BasePage.showAlert(dashboard, R.drawable.error, "Empty Response");
        }
    }

    // Marks the slot as set and stores its value.
    public void setFlagValue(int flag, int value) {
        // A flag that is negative or not below the array length is ignored, leaving flags and the
        // array unchanged. Example: flag 7 with value 3 sets bit 128 in flags and stores 3 in slot
        // 7.
        if (flag >= 0) {
            int[] values = (int[]) this.data;
            if (flag < values.length) {
                this.flags = (1 << flag) | this.flags;
                values[flag] = value;
            }
        }
    }

    public void setMessageResId(int resId) {
        AlertParams params = (AlertParams) data;
        // The resource text goes into params.title, which is why setTitle delegates here.
        params.title = params.context.getText(resId);
    }

    /**
     * Unlike the resource-id overload, this one returns nothing, so it cannot be chained.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) data;
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
    }

    public void show2() {
        // Builds and shows like show, but the dialog is not returned.
        AlertDialogBase dialog = createDialog();
        dialog.show();
    }

    @Override
    public void onMessage(String str) {
        if (AppConfig.statusCode.equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder((EditProfile) ((ViewClickHandler) data).target);
            builder.setTitle(R.string.app_name);
            builder.setMessage(AppConfig.statusMessage);
            builder.setPositiveButton("OK", new DialogClickHandler(8, this));
            // The profile fields are copied before builder.show, so AppConfig is updated whether
            // or not OK is pressed.
            AppConfig.lastName = ((EditProfile) ((ViewClickHandler) data).target).lastName;
            AppConfig.email = ((EditProfile) ((ViewClickHandler) data).target).email;
            AppConfig.mobile = ((EditProfile) ((ViewClickHandler) data).target).mobile;
            AppConfig.pin = ((EditProfile) ((ViewClickHandler) data).target).pin;
            AppConfig.city = ((EditProfile) ((ViewClickHandler) data).target).city;
            AppConfig.stId = this.flags;
            AppConfig.state = ((EditProfile) ((ViewClickHandler) data).target).state;
            AppConfig.district = ((EditProfile) ((ViewClickHandler) data).target).district;
            AppConfig.address = ((EditProfile) ((ViewClickHandler) data).target).address;
            builder.show();
            return;
        }
        BasePage.showAlert((EditProfile) ((ViewClickHandler) data).target, R.drawable.error, AppConfig.statusMessage);
    }

    // The dialog builder's calls under the names the screens use (AlertDialog.Builder's).
    public AlertBuilder setTitle(int resId) {
        setMessageResId(resId);
        return this;
    }

    public AlertBuilder setMessage(CharSequence message) {
        ((AlertParams) data).message = message;
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) data;
        // The button text is read from the resource id right away through the wrapped context.
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) data;
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialogBase create() {
        // Each call builds a fresh dialog from the current params, so one builder can produce
        // several dialogs.
        return createDialog();
    }

    public AlertDialogBase show() {
        AlertDialogBase dialog = createDialog();
        dialog.show();
        return dialog;
    }
}
