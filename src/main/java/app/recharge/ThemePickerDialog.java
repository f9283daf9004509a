/*
 * A dialog that lists four theme names. A pick stores the name in AmountState.themeName and saves
 * it in the ThemeInfo table, then sets AmountState.themeData to null, closes the dialog and shows
 * the name in a toast. It uses the same layout and list ids as MemberTypePickerDialog, finding the
 * list in onCreateView and filling it in onActivityCreated.
 */
package app.recharge;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.database.DatabaseHelper;
import state.AmountState;

public final class ThemePickerDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    public DatabaseHelper dbHelper;
    public ListView listView;
    public Cursor cursor;
    public final String[] themes = {"Default Theme", "Theme Red", "Theme Blue", "Theme Yellow"};

    @Override // android.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, this.themes));
        this.listView.setOnItemClickListener(this);
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle layout_Load) {
        View layout_Inflater = layoutInflater.inflate(2131492944, null, false);
        this.listView = (ListView) layout_Inflater.findViewById(2131296659);
        getDialog().setTitle("Theme");
        return layout_Inflater;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        String phase_Name = this.themes[index];
        AmountState.themeName = phase_Name;
        this.dbHelper = new DatabaseHelper(getActivity());
        this.cursor = this.dbHelper.queryAll("ThemeInfo");
        // Exactly one existing row is updated in place. With no rows a first row is inserted, and
        // with two or more rows one more row is inserted instead of an update.
        if (this.cursor.getCount() == 1) {
            if (this.cursor.moveToFirst()) {
                DatabaseHelper dbh = this.dbHelper;
                try {
                    dbh.database = dbh.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("Themename", phase_Name);
                    dbh.database.update("ThemeInfo", cv, "", null);
                    dbh.database.close();
                } catch (Exception e) {
                    dbh.database.close();
                    e.printStackTrace();
                }
            }
        } else {
            DatabaseHelper dbh = this.dbHelper;
            dbh.database = dbh.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("Themename", phase_Name);
            dbh.database.insert("ThemeInfo", null, cv);
            dbh.database.close();
        }
        // The helper is closed after either branch, and themeData is set to null only after the
        // new name is saved.
        this.dbHelper.close();
        AmountState.themeData = null;
        dismiss();
        Toast.makeText(getActivity(), this.themes[index], Toast.LENGTH_SHORT).show();
    }
}
