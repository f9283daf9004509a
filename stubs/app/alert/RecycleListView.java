// Replaces AppCompat's AlertController.RecycleListView (package-private in the library), the list
// of an alert dialog, under the name the app's merged builder (app.callbacks.AlertBuilder) uses.
package app.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of an alert dialog's items. */
public class RecycleListView extends ListView {
    public RecycleListView(Context context) {
        super(context);
    }

    public RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
