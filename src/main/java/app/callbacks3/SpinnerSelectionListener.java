/*
 * When the user picks any spinner entry except the first, it maps the entry's label through
 * options. The mapped value becomes the profile's rdServicePackage and is saved in the activity's
 * own preferences under the rdService string key. The spinner is reached through a Ref.ObjectRef,
 * so its element must be set before the first selection event arrives.
 */
package app.callbacks3;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.nornenix.NPEditeProfile;
import com.nornenix.R;

import java.util.HashMap;

/**
 * Handles spinner item selection.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final kotlin.jvm.internal.Ref.ObjectRef spinnerHolder;
    public final NPEditeProfile editeProfile;
    public final HashMap options;

    public SpinnerSelectionListener(
            kotlin.jvm.internal.Ref.ObjectRef spinnerHolder,
            NPEditeProfile editeProfile,
            HashMap options
    ) {
        this.spinnerHolder = spinnerHolder;
        this.editeProfile = editeProfile;
        this.options = options;
    }

    @Override
    public final void onItemSelected(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        // Position 0 is ignored: choosing it neither stores nor clears the earlier value.
        if (position > 0) {
            Spinner spinnerRef = (Spinner) spinnerHolder.element;
            // Reads the selection from the held spinner rather than from parent, and uses the
            // entry's toString as the lookup key.
            String selectedOption = spinnerRef.getSelectedItem().toString();
            // The displayed label is looked up in options. checkNotNull is called on the result before
            // the cast, so a missing label should fail there rather than store null.
            Object selectedObject = this.options.get(selectedOption);
            kotlin.jvm.internal.Intrinsics.checkNotNull(selectedObject);
            String selectedValue = (String) selectedObject;
            NPEditeProfile editeProfileRef = editeProfile;
            editeProfileRef.rdServicePackage = selectedValue;
            // Mode 0 is MODE_PRIVATE, and getPreferences uses a file that belongs to this activity
            // only.
            SharedPreferences sharedPref = editeProfileRef.getPreferences(0);
            if (sharedPref == null) {
                return;
            }
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(editeProfileRef.getString(R.string.rdService),
                    editeProfileRef.rdServicePackage);
            // apply commits in memory at once and writes to disk in the background.
            editor.apply();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // No action needed
    }
}
