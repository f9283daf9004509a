/*
 * Runs one action against an NPAdharpay screen, chosen by the mode fixed at construction. Modes 0
 * and 1 build a JSON request from session values in G1_2, the screen's text inputs and its stored
 * bank and capture fields. They encode its UTF-8 text as Base64 and pass it, with a Method query
 * fragment, to the screen's sendRequest. Every other mode resets the form by blanking inputs,
 * restoring button visibility and zeroing the stored bank state. It then puts focus on the input
 * read as UID. Mode 3 also sets serviceVersion to "5" first, so requests sent after it carry that
 * Method.
 */
package app.callbacks3;

import android.util.Base64;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.customEditTextView.NPCustomEditText;

import app.actions.Executable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * execute reads both fields on each call, so one instance repeats the same action every time it
 * runs.
 */
public final class AdharpayTask implements Executable {
    /**
     * 0 and 1 send a request; 2, 3, 4, 5 and any other value reset the form, with small
     * differences between them.
     */
    public final int mode;
    /**
     * Every branch dereferences it, so it must not be null when execute runs.
     */
    public final NPAdharpay owner;

    public AdharpayTask(NPAdharpay owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Dispatches on mode; every branch ends in return, so exactly one action runs per call.
     */
    @Override
    public final void execute() {
        // Set only in the two request branches, where it becomes the query fragment handed to
        // sendRequest.
        String methodParam;
        NPAdharpay adharpay = this.owner;
        switch (this.mode) {
            case 0: {
                int defaultMode = NPAdharpay.DEFAULT_MODE;
                // Built fresh on each call, so no keys carry over from an earlier send.
                JSONObject request = new JSONObject();
                // A failure while filling in the fields is shown, and no request is sent.
                try {
                    // Session and access keys are read from static fields at send time, so
                    // whatever they hold at this moment is what goes out.
                    request.put("SSNID", G1_2.sessionKey);
                    request.put("ASKEY", G1_2.accessKey);
                    // serviceVersion is read here for the JSON and again for the query fragment
                    // after encoding, so both carry the same value unless it changes in between.
                    request.put("Method", adharpay.serviceVersion);
                    // UID and CNO take the current text of the two inputs as is; nothing here
                    // trims or validates them.
                    request.put("UID", ((NPCustomEditText) adharpay.findCachedView(2131297093)).getText());
                    request.put("CNO", ((NPCustomEditText) adharpay.findCachedView(2131297092)).getText());
                    request.put("BIN", adharpay.clientCode);
                    request.put("BNM", adharpay.bankName);
                    request.put("AMT", adharpay.pendingCount);
                    request.put("TMD", "31");
                    request.put("LAT", G1_2.latitude);
                    request.put("LNG", G1_2.longitude);
                    // RDCI is capturedData with surrounding whitespace trimmed; a null
                    // capturedData throws inside trim, and the catch below reports it.
                    request.put("RDCI", kotlin.text.StringsKt.trim(adharpay.capturedData).toString());
                    ArrayList kycTypeIds = adharpay.kycTypeIds;
                    AdapterView kycTypeSpinner = adharpay.kycTypeSpinner;
                    // The spinner's selected position indexes kycTypeIds, so the two must line up
                    // item for item. With nothing selected the position is
                    // AdapterView.INVALID_POSITION (-1), get throws, and the catch shows the
                    // failure instead of sending.
                    request.put("KYCTYP", kycTypeIds.get(kycTypeSpinner.getSelectedItemPosition()));
                } catch (Exception e) {
                    // The user sees the fixed prefix plus the exception's message, whether a JSON
                    // error, a missing view or a bad list index caused it.
                    MainActivity.showMessage(adharpay, 2131231581, "Failed to parse JSON data :" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
                String json = request.toString();
                // The JSON text is turned into UTF-8 bytes and then into Base64 with flag 0
                // (Base64.DEFAULT). That flag wraps long output onto several lines and ends it
                // with a newline, and sendRequest receives that string.
                byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
                String encoded = Base64.encodeToString(bytes, 0);
                // Example: with serviceVersion "5" the fragment is "&Method=5".
                methodParam = "&Method=" + adharpay.serviceVersion;
                adharpay.sendRequest(methodParam, encoded);
                return;
            }
            // Mode 1 builds and sends exactly the same request as mode 0, key for key.
            case 1: {
                int defaultMode = NPAdharpay.DEFAULT_MODE;
                JSONObject request = new JSONObject();
                try {
                    request.put("SSNID", G1_2.sessionKey);
                    request.put("ASKEY", G1_2.accessKey);
                    request.put("Method", adharpay.serviceVersion);
                    request.put("UID", ((NPCustomEditText) adharpay.findCachedView(2131297093)).getText());
                    request.put("CNO", ((NPCustomEditText) adharpay.findCachedView(2131297092)).getText());
                    request.put("BIN", adharpay.clientCode);
                    request.put("BNM", adharpay.bankName);
                    request.put("AMT", adharpay.pendingCount);
                    request.put("TMD", "31");
                    request.put("LAT", G1_2.latitude);
                    request.put("LNG", G1_2.longitude);
                    request.put("RDCI", kotlin.text.StringsKt.trim(adharpay.capturedData).toString());
                    ArrayList kycTypeIds = adharpay.kycTypeIds;
                    AdapterView kycTypeSpinner = adharpay.kycTypeSpinner;
                    request.put("KYCTYP", kycTypeIds.get(kycTypeSpinner.getSelectedItemPosition()));
                } catch (Exception e) {
                    MainActivity.showMessage(adharpay, 2131231581, "Failed to parse JSON data :" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
                String json = request.toString();
                byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
                String encoded = Base64.encodeToString(bytes, 0);
                methodParam = "&Method=" + adharpay.serviceVersion;
                adharpay.sendRequest(methodParam, encoded);
                return;
            }
            case 2:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the reset shows one button,
                // hides the other and later hides the panel.
                adharpay.getWalletAmountEdit().setText("");
                ((Button) adharpay.findCachedView(2131297073)).setVisibility(0);
                ((Button) adharpay.findCachedView(2131296516)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).setText("");
                ((AutoCompleteTextView) adharpay.findCachedView(2131296415)).setText("");
                // Clearing the stored fields matters because the request branches read them
                // directly: a send before new input carries an empty BNM, BIN 0, AMT 0 and an
                // empty RDCI.
                adharpay.bankName = "";
                adharpay.clientCode = 0L;
                adharpay.pendingCount = 0;
                adharpay.capturedData = "";
                ((AppCompatCheckBox) adharpay.findCachedView(2131296567)).setChecked(true);
                ((AppCompatCheckBox) adharpay.findCachedView(2131296568)).setChecked(true);
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((Spinner) adharpay.findCachedView(2131297116)).setSelection(0);
                ((LinearLayout) adharpay.findCachedView(2131296942)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).requestFocus();
                return;
            case 3:
                // Set before the reset, so the next request sends Method "5" both inside the JSON
                // and in the query fragment.
                adharpay.serviceVersion = "5";
                adharpay.getWalletAmountEdit().setText("");
                ((Button) adharpay.findCachedView(2131297073)).setVisibility(0);
                ((Button) adharpay.findCachedView(2131296516)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).setText("");
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((AutoCompleteTextView) adharpay.findCachedView(2131296415)).setText("");
                adharpay.bankName = "";
                adharpay.clientCode = 0L;
                adharpay.pendingCount = 0;
                adharpay.capturedData = "";
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((Spinner) adharpay.findCachedView(2131297116)).setSelection(0);
                ((LinearLayout) adharpay.findCachedView(2131296942)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).requestFocus();
                return;
            // Modes 4, 5 and the default branch run the same reset as mode 3, but leave
            // serviceVersion and both checkboxes untouched.
            case 4:
                adharpay.getWalletAmountEdit().setText("");
                ((Button) adharpay.findCachedView(2131297073)).setVisibility(0);
                ((Button) adharpay.findCachedView(2131296516)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).setText("");
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((AutoCompleteTextView) adharpay.findCachedView(2131296415)).setText("");
                adharpay.bankName = "";
                adharpay.clientCode = 0L;
                adharpay.pendingCount = 0;
                adharpay.capturedData = "";
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((Spinner) adharpay.findCachedView(2131297116)).setSelection(0);
                ((LinearLayout) adharpay.findCachedView(2131296942)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).requestFocus();
                return;
            case 5:
                adharpay.getWalletAmountEdit().setText("");
                ((Button) adharpay.findCachedView(2131297073)).setVisibility(0);
                ((Button) adharpay.findCachedView(2131296516)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).setText("");
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((AutoCompleteTextView) adharpay.findCachedView(2131296415)).setText("");
                adharpay.bankName = "";
                adharpay.clientCode = 0L;
                adharpay.pendingCount = 0;
                adharpay.capturedData = "";
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((Spinner) adharpay.findCachedView(2131297116)).setSelection(0);
                ((LinearLayout) adharpay.findCachedView(2131296942)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).requestFocus();
                return;
            // Reached for any mode outside 0 to 5, negatives included.
            default:
                adharpay.getWalletAmountEdit().setText("");
                ((Button) adharpay.findCachedView(2131297073)).setVisibility(0);
                ((Button) adharpay.findCachedView(2131296516)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).setText("");
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((AutoCompleteTextView) adharpay.findCachedView(2131296415)).setText("");
                adharpay.bankName = "";
                adharpay.clientCode = 0L;
                adharpay.pendingCount = 0;
                adharpay.capturedData = "";
                ((NPCustomEditText) adharpay.findCachedView(2131297092)).setText("");
                ((Spinner) adharpay.findCachedView(2131297116)).setSelection(0);
                ((LinearLayout) adharpay.findCachedView(2131296942)).setVisibility(8);
                ((NPCustomEditText) adharpay.findCachedView(2131297093)).requestFocus();
                return;
        }
    }
}
