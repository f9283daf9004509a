package app.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belvador.dashboard.Prepaid;

/**
 * The name the prepaid screen gives the click listener of its circle list (showSelectionDialog):
 * the same (owner, kind, dialog) listener as {@link OnItemClickHandler}, whose kind 0 asks for the
 * plans of the picked circle and closes the dialog.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final OnItemClickHandler handler;

    public DialogItemClickListener(Prepaid activity, int kind, Dialog dialog) {
        // Delegation only: all behaviour, including closing the dialog for kind 0, lives in
        // OnItemClickHandler.
        this.handler = new OnItemClickHandler(activity, kind, dialog);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handler.onItemClick(parent, view, position, id);
    }
}
