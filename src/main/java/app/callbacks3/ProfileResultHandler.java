/*
 * Drives the profile document-image flow in steps that share the activity's state. A gallery pick
 * or camera capture becomes a crop request sent through faceLauncher. The crop result is read
 * back, recompressed as JPEG toward 200 KB, shown in an image view and stored as Base64. The
 * activity's documentType picks which image view, Base64 field and size label receive the result.
 * Failures in the crop step are reported by toast rather than thrown.
 */
package app.callbacks3;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.NPEditeProfile;
import com.nornenix.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.util.AppConfig;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

/**
 * Result handler whose input is chosen by option: 0 is a gallery ActivityResult, 1 is a camera
 * Boolean, and any other value is a CropImageView.CropResult.
 */
public final class ProfileResultHandler implements ActivityResultCallback {
    /**
     * Fixed at construction; it decides the type onActivityResult casts its argument to, so a
     * handler registered with a different result type fails with ClassCastException.
     */
    public final int option;
    public final NPEditeProfile profile;

    public ProfileResultHandler(NPEditeProfile NPEditeProfile, int options) {
        this.option = options;
        this.profile = NPEditeProfile;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Both crop requests built below show guidelines in the crop screen.
        CropImageView.Guidelines cropStatus = CropImageView.Guidelines.ON;
        NPEditeProfile activity = profile;

        switch (option) {
            // Image picked from the gallery
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");

                // -1 is Activity.RESULT_OK; a cancelled pick, missing data or missing Uri ends
                // here without any message.
                if (activityResult.getResultCode() == -1) {
                    Intent resultData = activityResult.getData();
                    if (resultData != null) {
                        Uri uri = resultData.getData();

                        if (uri != null) {
                            CropImageOptions options = new CropImageOptions();
                            options.guidelines = cropStatus;
                            CropImageContractOptions cropRequest = new CropImageContractOptions(uri, options);
                            activity.faceLauncher.launch(cropRequest);
                        }
                    }
                }

                break;
            }

            // Photo taken with the camera
            case 1: {
                // The Boolean reports whether the capture succeeded for the Uri given at launch;
                // false ends here silently.
                Boolean success = (Boolean) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (success) {
                    Uri imageUri = activity.imageUri;
                    if (imageUri == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("cameraImageUri");
                        throw null;
                    }
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = cropStatus;
                    CropImageContractOptions cropRequest = new CropImageContractOptions(imageUri, options);
                    activity.faceLauncher.launch(cropRequest);
                }

                break;
            }

            // Cropped image: compress it and store it for the selected document
            default: {
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri != null) {
                        try {
                            // Reads the cropped image back through the content Uri the cropper
                            // returned.
                            InputStream inputStream = activity.getContentResolver().openInputStream(uri);

                            byte[] originalBytes = null;

                            if (inputStream != null) {
                                // available() is only an estimate, so the buffer starts at 8192
                                // bytes or more and grows as bytes are written into it.
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                AppConfig.copyStream(inputStream, buffer);
                                originalBytes = buffer.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(originalBytes, "toByteArray(...)");
                            }
                            // Integer division by 1024 truncates: 350000 bytes shows as 341 KB.
                            int originalSizeKB = originalBytes != null ? originalBytes.length / 1024 : 0;
                            byte[] compressedBytes;

                            if (inputStream != null) {
                                inputStream.close();
                            }

                            // A null stream leaves originalBytes null, so this check throws
                            // NullPointerException, which the catch below turns into the error
                            // toast.
                            Intrinsics.checkNotNull(originalBytes);
                            // decodeByteArray returns null for bytes it cannot decode, and the
                            // compress call below then throws into the same catch.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.length);
                            int compressionQuality = 100;

                            // Lower the JPEG quality until the image fits in 200 KB
                            do {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, stream);

                                compressedBytes = stream.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(compressedBytes, "stream.toByteArray()");
                                // The quality drops after each pass and is tested afterwards, so
                                // passes run at 100, 95, ... down to 10, at most 19 passes; if
                                // quality 10 still gives more than 204800 bytes, that last, larger
                                // output is kept.
                                compressionQuality -= 5;
                            } while (compressedBytes.length > 200 * 1024 && compressionQuality > 5);

                            // Same truncation, e.g. 150000 bytes shows as 146 KB.
                            int compressedSizeKB = compressedBytes.length / 1024;

                            // The preview is decoded from the compressed bytes, so the screen
                            // shows the same JPEG that is stored as Base64.
                            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);

                            // A String switch on a null documentType throws NullPointerException
                            // into the catch; an unknown value leaves every view and field
                            // unchanged and drops the compressed result.
                            switch (activity.documentType) {

                                case "pancard": {
                                    // Each case sets the image view and the Base64 field before
                                    // its size label, so a missing label throws only after those
                                    // two are assigned; the catch below then shows the error toast
                                    // without undoing them.
                                    ImageView imageView = activity.panCardImage;
                                    Intrinsics.checkNotNull(imageView);
                                    imageView.setImageBitmap(compressedBitmap);

                                    // NO_WRAP keeps the Base64 text on a single line with no line
                                    // breaks.
                                    String pan64Str = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(pan64Str, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.panCardBase64 = pan64Str;
                                    TextView panSizeText = activity.titleText;
                                    if (panSizeText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_panSize");
                                        throw null;
                                    } else {
                                        // The label reads e.g. "Original: 341KB, Compressed:
                                        // 146KB", and the same view is then coloured green.
                                        panSizeText.setText("Original: " + originalSizeKB + "KB, Compressed: " + compressedSizeKB + "KB");
                                        TextView panColorText = activity.titleText;
                                        if (panColorText == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_panSize");
                                            throw null;
                                        } else {
                                            Resources resources = activity.getResources();
                                            int colorRes = R.color.colorGreen;
                                            panColorText.setTextColor(resources.getColor(colorRes));
                                        }
                                    }
                                    break;
                                }
                                case "aadhar": {
                                    // Same steps as the pancard case, using aadharImage,
                                    // aadharBase64 and the subtitleText label.
                                    ImageView imageView = activity.aadharImage;
                                    Intrinsics.checkNotNull(imageView);
                                    imageView.setImageBitmap(compressedBitmap);

                                    String aadhar64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(aadhar64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.aadharBase64 = aadhar64;
                                    TextView aadharSizeText = activity.subtitleText;
                                    if (aadharSizeText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_aadharSize");
                                        throw null;
                                    } else {
                                        aadharSizeText.setText("Original: " + originalSizeKB + "KB, Compressed: " + compressedSizeKB + "KB");
                                        TextView aadharColorText = activity.subtitleText;
                                        if (aadharColorText == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_aadharSize");
                                            throw null;
                                        } else {
                                            Resources resources = activity.getResources();
                                            int colorRes = R.color.colorGreen;
                                            aadharColorText.setTextColor(resources.getColor(colorRes));
                                        }
                                    }
                                    break;
                                }
                                case "aadharback": {
                                    // Same steps, using aadharBackImage, aadharBackBase64 and the
                                    // statusText label.
                                    ImageView imageView = activity.aadharBackImage;
                                    Intrinsics.checkNotNull(imageView);
                                    imageView.setImageBitmap(compressedBitmap);

                                    String aadharBack64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(aadharBack64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.aadharBackBase64 = aadharBack64;
                                    TextView docSizeStatus = activity.statusText;
                                    if (docSizeStatus == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_aadharBackSize");
                                        throw null;
                                    } else {
                                        docSizeStatus.setText("Original: " + originalSizeKB + "KB, Compressed: " + compressedSizeKB + "KB");
                                        TextView docColorStatus = activity.statusText;
                                        if (docColorStatus == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_aadharBackSize");
                                            throw null;
                                        } else {
                                            Resources resources = activity.getResources();
                                            int colorRes = R.color.colorGreen;
                                            docColorStatus.setTextColor(resources.getColor(colorRes));
                                        }
                                    }
                                    break;
                                }
                                case "shop": {
                                    // Same steps, using shopImage, shopImageBase64 and the
                                    // messageText label.
                                    ImageView imageView = activity.shopImage;
                                    Intrinsics.checkNotNull(imageView);
                                    imageView.setImageBitmap(compressedBitmap);

                                    String shop64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(shop64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.shopImageBase64 = shop64;
                                    TextView shopSizeText = activity.messageText;
                                    if (shopSizeText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_shopSize");
                                        throw null;
                                    } else {
                                        shopSizeText.setText("Original: " + originalSizeKB + "KB, Compressed: " + compressedSizeKB + "KB");
                                        TextView shopColorText = activity.messageText;
                                        if (shopColorText == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_shopSize");
                                            throw null;
                                        } else {
                                            Resources resources = activity.getResources();
                                            int colorRes = R.color.colorGreen;
                                            shopColorText.setTextColor(resources.getColor(colorRes));
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            // Any exception from reading, decoding, compressing or updating views
                            // lands here; assignments already made in the matched case stay in
                            // place.
                            e.printStackTrace();
                            Toast errorToast = Toast.makeText(activity, "Error compressing image", Toast.LENGTH_SHORT);
                            errorToast.show();
                        }
                    }
                } else {
                    Throwable error = cropResult.getError();
                    // getMessage may return null, which StringBuilder appends as the text "null".
                    String message = new StringBuilder("Crop failed: ").append(error != null ? error.getMessage() : null).toString();
                    Toast failedToast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    failedToast.show();
                }

                break;
            }
        }
    }

}
