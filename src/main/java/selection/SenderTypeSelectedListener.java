package selection;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;

import state.AmountState;

/**
 * The sender type spinner of the money-transfer dialog: the chosen type's code becomes the sender
 * type (SPTP) of the requests that follow, and is kept in the screen's preferences.
 */
public final class SenderTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DMRCMNBMTSend activity;
    public final SharedPreferences preferences;

    public SenderTypeSelectedListener(DMRCMNBMTSend activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner shows labels, and the map turns a label into its code.
        Object code = activity.senderTypeMap.get(String.valueOf(parent.getItemAtPosition(position)));
        // A label without a code is ignored, keeping the previous type.
        if (code != null) {
            AmountState.serviceType = code.toString();
            // apply writes asynchronously; the static field is set first so the next request sees
            // it at once.
            preferences.edit().putString("sender_type", code.toString()).apply();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
