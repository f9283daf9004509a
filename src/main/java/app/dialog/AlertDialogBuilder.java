/*
 * Builds a styled message dialog entirely in code: a white vertical layout with a grey header
 * holding a round white icon, a hidden title, a message, and a right-aligned row of two buttons
 * that start hidden. The constructor creates every view and the dialog at once, so the setters
 * only change views that already exist and may be called in any order before show. Many setters
 * are aliases that forward to a few real setters, and each returns this so calls chain. Both
 * button clicks go through one private dispatcher, which closes the dialog and then calls the
 * stored listener through whichever callback interface it implements. Colour arguments are
 * resource ids, resolved through ContextCompat, with grey used when the lookup fails.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.actions.Executable;
import hooks.Action;
import listeners.SubmitAction;

/**
 * The app's styled message dialog: a coloured header with a round icon, a message and up to two
 * buttons. Screens build it step by step (style, message, colours, icon, button texts, listeners)
 * and then show it; each button closes the dialog and then runs its listener.
 *
 * <p>The setters exist under the several names the screens call them by; each returns this
 * builder so Kotlin callers can chain them.
 */
public class AlertDialogBuilder {
    public Context context;
    /** The shown dialog; callers set it cancelable before showing. */
    public Dialog dialog;
    /** The dialog's content root. */
    public View view;
    /**
     * The same root layout as view, under a second name.
     */
    public View window;
    public Button button;
    /**
     * The same Button object as button, assigned in the constructor, so setting either one changes
     * the positive button.
     */
    public Button actionButton;
    /**
     * The negative button; it is added to the row before button, so it sits to the left of it.
     */
    public Button secondaryButton;

    /**
     * Only stored and never read here; the look comes from the colour and icon setters.
     */
    public Object style;
    private FrameLayout header;
    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    /**
     * Held as Object and resolved by type in click; left null, the button only closes the dialog.
     */
    private Object positiveListener;
    private Object negativeListener;

    /** For the subclasses that fill in a different dialog of the same name. */
    protected AlertDialogBuilder() {
    }

    /**
     * The context must be non-null, because its display density is read at once. Sizes are in dp
     * times density; for example, at density 2.0 the header is 192 px tall, the icon 128 px
     * square, and the icon padding 24 px.
     */
    public AlertDialogBuilder(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        header = new FrameLayout(context);
        header.setBackgroundColor(Color.GRAY);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (96 * density)));
        iconView = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        iconView.setBackground(circle);
        int padding = (int) (12 * density);
        iconView.setPadding(padding, padding, padding, padding);
        int iconSize = (int) (64 * density);
        // Gravity.CENTER places the circle icon in the middle of the header.
        header.addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));

        int margin = (int) (16 * density);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Stays hidden until setTitle receives a CharSequence, so a dialog with no title leaves no
        // empty gap.
        titleView.setVisibility(View.GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This one LayoutParams object is shared by the title and the message, so both get 16 dp
        // margins on the left, top and right and none at the bottom.
        textParams.setMargins(margin, margin, margin, 0);
        root.addView(titleView, textParams);
        messageView = new TextView(context);
        messageView.setTextSize(16);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(messageView, textParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity.END pushes both buttons to the trailing edge of the row.
        buttons.setGravity(Gravity.END);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(margin, margin, margin, margin);
        root.addView(buttons, rowParams);
        secondaryButton = new Button(context);
        secondaryButton.setText(android.R.string.cancel);
        secondaryButton.setVisibility(View.GONE);
        buttons.addView(secondaryButton);
        button = new Button(context);
        button.setText(android.R.string.ok);
        // Stays hidden until a show or listener setter makes it visible, so a dialog with no
        // buttons set shows only its message.
        button.setVisibility(View.GONE);
        buttons.addView(button);
        actionButton = button;

        view = root;
        window = root;
        // The dialog is created here rather than in show, so dismiss, showDialog and click can
        // rely on it existing from construction onward.
        dialog = new AlertDialog.Builder(context).setView(root).create();
        // The lambdas read the listener fields at click time, so listeners set after construction
        // are still the ones called.
        button.setOnClickListener(v -> click(positiveListener, DialogInterface.BUTTON_POSITIVE, v));
        secondaryButton.setOnClickListener(v -> click(negativeListener, DialogInterface.BUTTON_NEGATIVE, v));
    }

    /** Closes the dialog, then runs the listener by whichever callback type it has. */
    private void click(Object listener, int which, View source) {
        // The dialog is dismissed before the listener runs, so it is closed even if the listener
        // throws.
        dialog.dismiss();
        // The order of these checks decides the call: an object that implements several of these
        // interfaces is called only through the first one that matches. A null listener, or one of
        // another type, matches none, so the click only closes the dialog.
        if (listener instanceof SubmitAction) {
            ((SubmitAction) listener).onClick();
        } else if (listener instanceof Executable) {
            ((Executable) listener).execute();
        } else if (listener instanceof Action) {
            ((Action) listener).run();
        } else if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        } else if (listener instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) listener).onClick(dialog, which);
        } else if (listener instanceof View.OnClickListener) {
            ((View.OnClickListener) listener).onClick(source);
        }
    }

    /**
     * Resources.NotFoundException is a RuntimeException, so an id that is not a colour resource
     * gives grey instead of a crash.
     */
    private int color(int colorRes) {
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    // region style and header

    /** Style of the dialog (success, error, info...); kept for the caller, the look is set by colours. */
    public AlertDialogBuilder setStyle(Object style) {
        this.style = style;
        return this;
    }

    public AlertDialogBuilder setTheme(Object style) {
        return setStyle(style);
    }

    public AlertDialogBuilder setType(Object style) {
        return setStyle(style);
    }

    public AlertDialogBuilder style(Object style) {
        return setStyle(style);
    }

    /** A text becomes the title; any other value is the dialog style. */
    public AlertDialogBuilder setTitle(Object title) {
        // For example, setTitle("Done") shows the title view with that text, while passing a
        // non-text style value only stores it through setStyle and leaves the title hidden.
        if (title instanceof CharSequence) {
            titleView.setText((CharSequence) title);
            titleView.setVisibility(View.VISIBLE);
            return this;
        }
        return setStyle(title);
    }

    public AlertDialogBuilder title(Object title) {
        return setTitle(title);
    }

    public AlertDialogBuilder setHeaderColor(int colorRes) {
        // This replaces any drawable set by setImage, and setImage in turn replaces this colour,
        // so the last call wins.
        header.setBackgroundColor(color(colorRes));
        return this;
    }

    public AlertDialogBuilder setTitleColor(int colorRes) {
        return setHeaderColor(colorRes);
    }

    public AlertDialogBuilder titleColorRes(int colorRes) {
        return setHeaderColor(colorRes);
    }

    public AlertDialogBuilder setBackgroundColor(int colorRes) {
        return setHeaderColor(colorRes);
    }

    public AlertDialogBuilder setColor(int colorRes) {
        return setHeaderColor(colorRes);
    }

    /** The header's background drawable. */
    public AlertDialogBuilder setImage(int drawableRes) {
        try {
            // A bad drawable id throws here and falls back to a plain grey header.
            header.setBackgroundResource(drawableRes);
        } catch (RuntimeException e) {
            header.setBackgroundColor(Color.GRAY);
        }
        return this;
    }

    /** The icon in the header: a drawable, or a colour that tints the icon's circle. */
    public AlertDialogBuilder setIcon(int res) {
        try {
            // If setImageResource throws, the catch below treats res as a colour id and tints the
            // white circle behind the icon instead.
            iconView.setImageResource(res);
        } catch (RuntimeException e) {
            ((GradientDrawable) iconView.getBackground()).setColor(color(res));
        }
        return this;
    }

    public AlertDialogBuilder icon(int res) {
        return setIcon(res);
    }

    // endregion

    // region message

    public AlertDialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public AlertDialogBuilder message(CharSequence message) {
        return setMessage(message);
    }

    // endregion

    // region positive button

    public AlertDialogBuilder setPositiveText(CharSequence text) {
        button.setText(text);
        return this;
    }

    public AlertDialogBuilder positiveText(CharSequence text) {
        return setPositiveText(text);
    }

    /** BankListCallback's name for the text of its dismissing button (the negative listener's). */
    public AlertDialogBuilder setPositiveButtonText(CharSequence text) {
        return setNegativeText(text);
    }

    public AlertDialogBuilder setActionButtonText(CharSequence text) {
        return setPositiveText(text);
    }

    public AlertDialogBuilder setPositiveColor(int colorRes) {
        // Colours only the positive button; setButtonColor colours both.
        button.setTextColor(color(colorRes));
        return this;
    }

    public AlertDialogBuilder positiveColorRes(int colorRes) {
        return setPositiveColor(colorRes);
    }

    public AlertDialogBuilder setPositiveTextColor(int colorRes) {
        return setPositiveColor(colorRes);
    }

    /** Colours the text of both buttons. */
    public AlertDialogBuilder setButtonColor(int colorRes) {
        // The colour is resolved twice, once per button; an unknown id makes both buttons grey.
        button.setTextColor(color(colorRes));
        secondaryButton.setTextColor(color(colorRes));
        return this;
    }

    public AlertDialogBuilder showPositiveButton() {
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder addPositiveButton() {
        return showPositiveButton();
    }

    public AlertDialogBuilder applyPositiveStyle() {
        return showPositiveButton();
    }

    public AlertDialogBuilder setPositiveButtonDefault() {
        return showPositiveButton();
    }

    public AlertDialogBuilder enablePositive() {
        return showPositiveButton();
    }

    public AlertDialogBuilder setupButtons() {
        return showPositiveButton();
    }

    public AlertDialogBuilder prepareButtons() {
        return showPositiveButton();
    }

    public AlertDialogBuilder setPositiveListener(Object listener) {
        // Setting a listener also makes the button visible, so callers do not need a separate show
        // call.
        this.positiveListener = listener;
        return showPositiveButton();
    }

    public AlertDialogBuilder onPositive(Object listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setOnPositiveClick(Object listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setOnButtonAction(Object listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setActionButtonClick(Object listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setConfirmAction(Object listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Sets the text before the listener; only the listener call makes the button visible.
        setPositiveText(text);
        return setPositiveListener(listener);
    }

    // endregion

    // region negative button

    public AlertDialogBuilder setNegativeText(CharSequence text) {
        secondaryButton.setText(text);
        return this;
    }

    public AlertDialogBuilder negativeText(CharSequence text) {
        return setNegativeText(text);
    }

    /** BankListCallback's name for the text of its confirming button (the positive listener's). */
    public AlertDialogBuilder setNegativeButtonText(CharSequence text) {
        return setPositiveText(text);
    }

    public AlertDialogBuilder setNegativeButtonColor(int colorRes) {
        button.setTextColor(color(colorRes));
        return this;
    }

    public AlertDialogBuilder showNegativeButton() {
        secondaryButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder styleNegativeButton() {
        return showNegativeButton();
    }

    public AlertDialogBuilder applyNegativeStyle() {
        return showNegativeButton();
    }

    public AlertDialogBuilder addNegativeButton() {
        return showNegativeButton();
    }

    public AlertDialogBuilder setNegativeButtonEnabled() {
        return showNegativeButton();
    }

    public AlertDialogBuilder enableNegative() {
        return showNegativeButton();
    }

    public AlertDialogBuilder setNeutralButtonDefault() {
        return showNegativeButton();
    }

    /** A cancel button: the negative button, which closes the dialog. */
    public AlertDialogBuilder addCancelButton() {
        return showNegativeButton();
    }

    public AlertDialogBuilder hideNegativeButton() {
        // Only hides the button. A negative listener that was already set is kept, and any later
        // show or listener setter makes the button visible again.
        secondaryButton.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogBuilder hideSecondary() {
        return hideNegativeButton();
    }

    public AlertDialogBuilder hideAltButton() {
        return hideNegativeButton();
    }

    public AlertDialogBuilder setNegativeListener(Object listener) {
        this.negativeListener = listener;
        // Mirrors setPositiveListener: the listener is stored and the negative button is made
        // visible.
        return showNegativeButton();
    }

    public AlertDialogBuilder onNegative(Object listener) {
        return setNegativeListener(listener);
    }

    // endregion

    // region showing

    /** The look is applied as each part is set; these steps are kept for the callers. */
    public AlertDialogBuilder applyStyle() {
        // Returns this unchanged, because each setter has already applied its change.
        return this;
    }

    public AlertDialogBuilder applyLayout() {
        return this;
    }

    public AlertDialogBuilder styleButtons() {
        return this;
    }

    public AlertDialogBuilder show() {
        // Calls dialog.show() without checking whether the dialog is already showing; showDialog
        // adds that check.
        dialog.show();
        return this;
    }

    public AlertDialogBuilder display() {
        return show();
    }

    public AlertDialogBuilder showDialog() {
        // The isShowing check keeps a dialog that is already on screen from being shown again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        // Closes the dialog without running either listener, unlike a button click.
        dialog.dismiss();
    }

    // endregion
}
