/*
 * Holds one checkbox reference, which stays null until assigned; the constructor only forwards the
 * view.
 */
package app.servicelogo;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import populateMenu.BaseViewHolder;

public final class CheckHolder extends BaseViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckHolder(View view) {
        super(view);
    }
}
