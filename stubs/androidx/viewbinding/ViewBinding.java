// Replaces androidx.databinding:viewbinding (not served by any registry): its one interface, which
// the image cropper's generated view bindings (com.canhub.cropper.databinding) implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {

    /** The outermost view in the associated layout file. */
    @NonNull
    View getRoot();
}
