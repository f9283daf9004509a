/*
 * Receives the three activity results of the KYC document-image flow and routes them by mode. Mode
 * 0 takes a picked-content result and mode 1 a camera success flag. Both send an image Uri to
 * documentLauncher for cropping with guidelines on. Any other mode takes the crop result, decodes
 * it to a Bitmap, and stores it with its extension and Base64 text in the slot named by the static
 * New_KYCUpload.imageType. Crop or decode failures show a short toast, and other missing data ends
 * the call silently.
 */
package app.recharge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.belvador.dashboard.New_KYCUpload;

import java.io.InputStream;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

public final class ImageResultListener implements ActivityResultCallback {
    /**
     * Chooses the type obj is cast to: 0 expects an ActivityResult, 1 a Boolean, and anything else
     * a CropImageView.CropResult. A mismatch throws ClassCastException.
     */
    public final int mode;
    public final New_KYCUpload activity;

    public ImageResultListener(New_KYCUpload activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Guidelines.ON is shared by both crop requests below.
        CropImageView.Guidelines cropStatus = CropImageView.Guidelines.ON;
        New_KYCUpload upload = this.activity;
        switch (this.mode) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. A cancelled result, a null Intent or an Intent without
                // a data Uri all return without cropping.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            CropImageOptions cropOptions = new CropImageOptions();
                            cropOptions.guidelines = cropStatus;
                            CropImageContractOptions cropRequest = new CropImageContractOptions(data, cropOptions);
                            upload.documentLauncher.launch(cropRequest);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                // A true flag crops whatever Uri upload.imageUri holds at that moment; false does
                // nothing.
                if (bool.booleanValue()) {
                    Uri uri = upload.imageUri;
                    CropImageOptions cameraCropOptions = new CropImageOptions();
                    cameraCropOptions.guidelines = cropStatus;
                    CropImageContractOptions cameraCropRequest = new CropImageContractOptions(uri, cameraCropOptions);
                    upload.documentLauncher.launch(cameraCropRequest);
                    return;
                }
                return;
            default:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) obj;
                Throwable error = cropResult.getError();
                // A crop error is reported in a short toast (duration 0 is Toast.LENGTH_SHORT) and
                // no slot is changed.
                if (error != null) {
                    Toast.makeText(upload, "Crop failed: " + error.getMessage(), 0).show();
                    return;
                }
                Uri croppedUri = cropResult.getUriContent();
                // A null content Uri without an error returns without touching any slot.
                if (croppedUri != null) {
                    try {
                        InputStream stream = upload.getContentResolver().openInputStream(croppedUri);
                        // decodeStream reads the image before the stream is closed on the next
                        // lines.
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        if (stream != null) {
                            stream.close();
                        }
                        // The static imageType decides which slot gets the image, so it
                        // must be set before this result arrives; an unknown or null value drops
                        // the image.
                        String document = New_KYCUpload.imageType;
                        if ("pancard".equals(document)) {
                            upload.panImage.setImageBitmap(bitmap);
                            if (croppedUri.toString().contains(".png")) {
                                upload.panExt = "png";
                                upload.panBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                return;
                            } else {
                                upload.panExt = "jpg";
                                upload.panBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                return;
                            }
                        } else if ("aadhar".equals(document)) {
                            // The Aadhaar front, back, GST, election and driving slots below
                            // follow the same png/jpg rule, each writing its own image view, Ext
                            // and Base64 fields.
                            upload.aadharImage.setImageBitmap(bitmap);
                            if (croppedUri.toString().contains(".png")) {
                                upload.aadharExt = "png";
                                upload.aadharBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                return;
                            } else {
                                upload.aadharExt = "jpg";
                                upload.aadharBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                return;
                            }
                        } else if ("aadharback".equals(document)) {
                            upload.aadharBackImage.setImageBitmap(bitmap);
                            if (croppedUri.toString().contains(".png")) {
                                upload.aadharBackExt = "png";
                                upload.aadharBackBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                return;
                            } else {
                                upload.aadharBackExt = "jpg";
                                upload.aadharBackBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                return;
                            }
                        } else if ("gst".equals(document)) {
                            upload.gstImage.setImageBitmap(bitmap);
                            if (croppedUri.toString().contains(".png")) {
                                upload.gstExt = "png";
                                upload.gstBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                return;
                            } else {
                                upload.gstExt = "jpg";
                                upload.gstBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                return;
                            }
                        } else if ("election".equals(document)) {
                            upload.electionImage.setImageBitmap(bitmap);
                            if (croppedUri.toString().contains(".png")) {
                                upload.electionExt = "png";
                                upload.electionBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                return;
                            } else {
                                upload.electionExt = "jpg";
                                upload.electionBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                return;
                            }
                        } else if ("driving".equals(document)) {
                            upload.drivingImage.setImageBitmap(bitmap);
                            if (croppedUri.toString().contains(".png")) {
                                upload.drivingExt = "png";
                                upload.drivingBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                return;
                            } else {
                                upload.drivingExt = "jpg";
                                upload.drivingBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception from opening, decoding or encoding ends in a short toast.
                        // If encoding was the step that failed, the image view may already show
                        // the new bitmap.
                        e.printStackTrace();
                        Toast.makeText(upload, "Error loading image", 0).show();
                        return;
                    }
                }
                return;
        }
    }
}
