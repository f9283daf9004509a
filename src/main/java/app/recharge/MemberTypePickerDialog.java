/*
 * A dialog that lists four member types. A pick writes a numeric code for the type into Enquiry's
 * static pendingStatusText, shows the chosen name in Enquiry.statusView, and closes the dialog.
 * The list view is found in onCreateView and given its adapter and click listener in
 * onActivityCreated, after the view exists.
 */
package app.recharge;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvador.dashboard.Enquiry;

public final class MemberTypePickerDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    public ListView listView;
    /**
     * Order matters: the picked position indexes this array, and the name found there decides the
     * code "1" to "4".
     */
    public final String[] memberTypes = {"Super Distributor", "Distributor", "Retailer", "End User"};

    @Override // android.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, this.memberTypes));
        this.listView.setOnItemClickListener(this);
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131492944, null, false);
        this.listView = (ListView) inflate.findViewById(2131296659);
        getDialog().setTitle("Memebr Type");
        return inflate;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String[] types = this.memberTypes;
        String memberType = types[position];
        int typeIndex = -1;
        // The name is mapped to an index, then the index to a code. Example: position 2 gives
        // "Retailer", index 2 and code "3". A name with no match keeps -1 and leaves
        // pendingStatusText as it was.
        switch (memberType) {
            case "Super Distributor":
                typeIndex = 0;
                break;
            case "Distributor":
                typeIndex = 1;
                break;
            case "Retailer":
                typeIndex = 2;
                break;
            case "End User":
                typeIndex = 3;
                break;
            default:
                break;
        }
        switch (typeIndex) {
            case 0:
                Enquiry.pendingStatusText = "1";
                break;
            case 1:
                Enquiry.pendingStatusText = "2";
                break;
            case 2:
                Enquiry.pendingStatusText = "3";
                break;
            case 3:
                Enquiry.pendingStatusText = "4";
                break;
            default:
                break;
        }
        // The result is written straight to Enquiry's static view and field rather than returned
        // to the caller.
        Enquiry.statusView.setText(types[position]);
        getDialog().dismiss();
    }
}
