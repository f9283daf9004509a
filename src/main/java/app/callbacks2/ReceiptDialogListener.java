package app.callbacks2;

import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;

import org.json.JSONObject;

import app.actions.Executable;

/**
 * The "yes" of the receipt question after an Aadhaar transaction: the transaction's reply, which
 * carries its details, is turned into the printable receipt of the screen. kind 7 is the Aadhaar
 * Pay screen, 8 the AEPS screen.
 */
public final class ReceiptDialogListener implements Executable {
    public final JSONObject reply;
    public final int kind;
    public final Object activity;

    public ReceiptDialogListener(JSONObject reply, int kind, Object activity) {
        this.reply = reply;
        this.kind = kind;
        this.activity = activity;
    }

    private String field(String key) {
        // A missing key gives an empty string, and every value is trimmed.
        return reply.optString(key, "").trim();
    }

    @Override
    public void execute() {
        // Total is amount plus charge, as on the transaction screens.
        double total;
        try {
            // AMT 100 and CCF 5 give 105.0; if either is empty or not a number, the total shown is
            // 0.0.
            total = Double.parseDouble(field("AMT")) + Double.parseDouble(field("CCF"));
        } catch (NumberFormatException e) {
            total = 0.0;
        }
        // TRNID T1 and ARNO A9 give "T1 | A9"; with both missing it is " | ".
        String reference = field("TRNID") + " | " + field("ARNO");
        switch (kind) {
            case 7:
                ((NPAdharpay) activity).showReceipt(field("FRNM"), reference, field("TRNTYP"), field("TRNDATE"), field("BKNM"), field("CMOBNO"),
                        field("UIDVID"), field("BRNO"), field("STATUS"), field("AMT"), field("CCF"), String.valueOf(total), field("ABL"));
                return;
            // Any kind other than 7 is taken as the AEPS screen.
            default:
                ((NPAeps) activity).loadReceiptHtml(field("FRNM"), reference, field("TRNTYP"), field("TRNDATE"), field("BKNM"), field("CMOBNO"),
                        field("UIDVID"), field("BRNO"), field("STATUS"), field("AMT"), field("CCF"), String.valueOf(total), field("ABL"));
                return;
        }
    }
}
