package callbacks;

import java.util.Map;

/** The fingerprint device spinner listener ({@link ServiceTypeSelectListener}) under the name the AEPS sign-in screen uses. */
public final class InfoDialogFragment extends ServiceTypeSelectListener {
    public InfoDialogFragment(Object activity, Map packages, int kind) {
        // Adds nothing; all behaviour comes from ServiceTypeSelectListener with the same
        // arguments.
        super(activity, packages, kind);
    }
}
