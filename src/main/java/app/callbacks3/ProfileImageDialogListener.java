/*
 * Dialog click handler for the profile edit screen whose behaviour is fixed by the option given at
 * construction. Option 0 shows the submit button. Option 1 handles a chooser item by starting a
 * camera capture or opening the gallery. Any other option hides the submit button, closes the
 * screen and opens the home page.
 */
package app.callbacks3;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.R;

import java.io.File;

public final class ProfileImageDialogListener implements DialogInterface.OnClickListener {

    public final int option;
    public final NPEditeProfile profile;

    public ProfileImageDialogListener(NPEditeProfile NPEditeProfile, int options) {
        this.option = options;
        this.profile = NPEditeProfile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NPEditeProfile activity = profile;
        switch (option) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Button submitButton = (Button) activity.findViewCached(R.id.proSubmitbtn);
                submitButton.setVisibility(View.VISIBLE);
                break;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Item 0 starts a camera capture, item 1 opens the gallery, and any other index
                // does nothing.
                if (which != 0) {
                    if (which == 1) {
                        activity.openGallery();
                    }
                } else {
                    // A millisecond timestamp gives each capture its own file name in the app
                    // cache directory, in the form IMG_<millis>.jpg.
                    String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File imageFile = new File(activity.getCacheDir(), fileName);
                    // FileProvider needs a declared provider with the authority packageName +
                    // ".provider" that covers the cache directory; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoUri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".provider",
                            imageFile
                    );
                    Intrinsics.checkNotNullExpressionValue(photoUri, "getUriForFile(\n         \u2026      imageFile\n        )");

                    // Save the Uri to use later
                    activity.imageUri = photoUri;

                    // ProfileResultHandler's camera branch reads activity.imageUri, so it has to
                    // be set before this launch.
                    activity.fingerprintLauncher.launch(photoUri);
                }

                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Button submitButton = (Button) activity.findViewCached(R.id.proSubmitbtn);
                submitButton.setVisibility(View.GONE);
                activity.finish();
                // finish runs before startActivity; the home page receives the "backpage" extra
                // with the value "home", and the slide animation applies to this transition.
                Intent intentHome = new Intent(activity, NPHomePage.class);
                intentHome.putExtra("backpage", "home");
                activity.startActivity(intentHome);
                activity.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                break;
            }
        }
    }
}
