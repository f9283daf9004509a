package app.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Owner of a list of setting rows (SettingItem) for the delete confirmation of
 * {@link NavClickListener} mode 1; that listener keeps the dialog builder it makes here.
 */
public final class SettingListAdapter {
    public Context context;
    /**
     * This is a raw list, so the element type is not checked when rows are added.
     */
    public ArrayList items;
    public Object dialogBuilder;
}
