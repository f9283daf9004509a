/*
 * Builds one tab's operator list from the local database. It reads every OperatorList row with
 * UBServices "1" and keeps only those whose ServiceType text equals the tab's position argument.
 * Each kept row fills an OperatorInfo in operators and adds its name to a parallel name list,
 * which feeds a plain ListView. A tap goes to ItemClickListener kind 15 with this fragment.
 */
package billing;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.database.DatabaseHelper;
import app.model.OperatorInfo;
import app.recharge.ItemClickListener;

import java.util.ArrayList;

/**
 * One tab of the utility services screen (OSerDynamicOpt): the utility operators (OperatorList
 * rows with UBServices 1) whose ServiceType is the tab's "position", i.e. the index of the
 * category in OSerDynamicOpt.tabTitles. Picking one opens its bill form (ItemClickListener kind 15).
 */
public class TabFragment extends ServiceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the fragment shows the operators of tab 0.
        int position = getArguments() == null ? 0 : getArguments().getInt("position");
        // The list is replaced on every view creation, so rebuilding the view does not append
        // duplicate operators.
        operators = new ArrayList();
        ArrayList<String> names = new ArrayList<>();
        // A null cursor leaves both lists empty, and the tab shows no rows.
        Cursor cursor = new DatabaseHelper(getActivity()).queryByColumn("OperatorList", "UBServices", "1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                    // column.
                    String serviceType = cursor.getString(cursor.getColumnIndexOrThrow("ServiceType"));
                    // This is a text comparison. Position 2 matches ServiceType "2" but not "02".
                    if (!String.valueOf(position).equals(serviceType)) {
                        continue;
                    }
                    OperatorInfo operator = new OperatorInfo();
                    operator.serviceId = cursor.getString(cursor.getColumnIndexOrThrow("ServiceID"));
                    operator.serviceName = cursor.getString(cursor.getColumnIndexOrThrow("ServiceName"));
                    operator.smsCode = cursor.getString(cursor.getColumnIndexOrThrow("SMSCode"));
                    operator.serviceType = serviceType;
                    operators.add(operator);
                    // operators and names are filled in the same order, so a row's position in the
                    // ListView is also its index in operators.
                    names.add(operator.serviceName);
                } while (cursor.moveToNext());
            }
            // The cursor is closed only after every row has been read.
            cursor.close();
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new ItemClickListener(15, this));
        return listView;
    }
}
