package callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;

import java.util.Map;

/**
 * The fingerprint device (RD service) spinner of the Aadhaar screens: the chosen device's app
 * package, looked up by its label in the map, becomes the package the capture is sent to. kind 0
 * is the Aadhaar Pay screen, 1 the AEPS screen (NPAeps), 2 the AEPS two-factor sign-in screen.
 */
public class ServiceTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final Object activity;
    public final Map packages;
    public final int kind;

    public ServiceTypeSelectListener(Object activity, Map packages, int kind) {
        this.activity = activity;
        this.packages = packages;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object selected = parent.getItemAtPosition(position);
        // No selection, or a label missing from the map, gives an empty package name, never null.
        Object found = selected == null ? null : packages.get(selected.toString());
        String packageName = found == null ? "" : found.toString();
        // The activity must be the screen that matches kind, or the cast throws
        // ClassCastException; every kind other than 0 and 1 is treated as 2.
        switch (kind) {
            case 0:
                ((NPAdharpay) activity).rdServicePackage = packageName;
                return;
            case 1:
                ((com.nornenix.NPAeps) activity).fingerprintPackage = packageName;
                return;
            default:
                ((NPAepsFAAuthentication) activity).rdServicePackage = packageName;
                return;
        }
    }

    /**
     * Nothing changes here, so the last chosen package stays in force.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
