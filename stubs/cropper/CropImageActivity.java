// Plain stand-in for the image cropper's crop screen with its private picked-image fields (R, the
// picked URI; T, the crop view), as the copy of the screen's pick result handling in
// app.callbacks2.CallbackHandler reads them. The app's crop screen is the real library one.
package cropper;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

/** The crop screen with its picked image. */
public class CropImageActivity extends com.canhub.cropper.CropImageActivity {

    public Uri R;
    public CropImageView T;
}
