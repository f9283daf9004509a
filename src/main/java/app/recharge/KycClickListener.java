/*
 * Handles the KYC screen's buttons, with mode choosing the action. Mode 0 validates the entered
 * document numbers and the PAN image, then passes all five numbers to New_KYCUpload.submitKyc.
 * Modes 1 to 5 and the default each request permissions and open the image-source dialog. They
 * also set the static New_KYCUpload.imageType, which the crop step later reads to pick the slot
 * for the image.
 */
package app.recharge;

import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.New_KYCUpload;

public final class KycClickListener implements View.OnClickListener {
    /**
     * 0 submits; 1 picks pancard, 2 aadhar, 3 aadharback, 4 driving, 5 election, and any other
     * value gst.
     */
    public final int mode;
    public final New_KYCUpload activity;

    public KycClickListener(New_KYCUpload activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View focusView;
        switch (this.mode) {
            case 0: {
                New_KYCUpload upload = this.activity;
                try {
                    String panNumber = upload.panNumberInput.getText().toString();
                    String aadharNumber = upload.aadharNumberInput.getText().toString();
                    String electionNumber = upload.electionNumberInput.getText().toString();
                    String gstNumber = upload.gstNumberInput.getText().toString();
                    String drivingNumber = upload.drivingNumberInput.getText().toString();
                    // Checks run in order and stop at the first failure, which shows a message and
                    // moves focus to the view at fault. The order is: PAN number, then at least
                    // one of the Aadhaar, election, GST or driving numbers, then a PAN image.
                    if (panNumber.length() <= 0) {
                        BasePage.showMessage(upload, 2131230943, "Enter Pan Number");
                        focusView = upload.panNumberInput;
                    } else if (aadharNumber.length() <= 0 && electionNumber.length() <= 0 && gstNumber.length() <= 0 && drivingNumber.length() <= 0) {
                        BasePage.showMessage(upload, 2131230943, "Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.");
                        focusView = upload.aadharNumberInput;
                    } else if (!upload.panBase64.equals("")) {
                        New_KYCUpload.submitKyc(this.activity, panNumber, aadharNumber, electionNumber, gstNumber, drivingNumber);
                        return;
                    } else {
                        BasePage.showMessage(upload, 2131230943, "Please Select Pan Card Image");
                        focusView = upload.panImage;
                    }
                    focusView.requestFocus();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                New_KYCUpload upload = this.activity;
                upload.requestAppPermissions();
                New_KYCUpload.showImageSourceDialog(upload);
                // imageType is written after the dialog call returns. The crop result reads it, so
                // the choice stays in effect until another image button changes it.
                New_KYCUpload.imageType = "pancard";
                return;
            }
            case 2: {
                New_KYCUpload upload = this.activity;
                upload.requestAppPermissions();
                New_KYCUpload.showImageSourceDialog(upload);
                New_KYCUpload.imageType = "aadhar";
                return;
            }
            case 3: {
                New_KYCUpload upload = this.activity;
                upload.requestAppPermissions();
                New_KYCUpload.showImageSourceDialog(upload);
                New_KYCUpload.imageType = "aadharback";
                return;
            }
            case 4: {
                New_KYCUpload upload = this.activity;
                upload.requestAppPermissions();
                New_KYCUpload.showImageSourceDialog(upload);
                New_KYCUpload.imageType = "driving";
                return;
            }
            case 5: {
                New_KYCUpload upload = this.activity;
                upload.requestAppPermissions();
                New_KYCUpload.showImageSourceDialog(upload);
                New_KYCUpload.imageType = "election";
                return;
            }
            default: {
                New_KYCUpload upload = this.activity;
                upload.requestAppPermissions();
                New_KYCUpload.showImageSourceDialog(upload);
                New_KYCUpload.imageType = "gst";
                return;
            }
        }
    }
}
