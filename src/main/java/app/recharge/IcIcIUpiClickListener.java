/*
 * Runs one of three actions when a view on the IcIcIUPI activity is clicked, chosen by the mode
 * fixed at construction. Mode 0 treats the activity's pendingTitle as a URI, puts the typed amount
 * after "&am=", and opens a chooser for a result. Mode 1 saves the Base64 image in pendingMessage
 * as a JPEG and shows a toast. Any other mode saves the same image and shares it with one fixed
 * app package. All state lives on the activity and is shared through its fields.
 */
package app.recharge;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.IcIcIUPI;
import com.belvador.dashboard.R;

public final class IcIcIUpiClickListener implements View.OnClickListener {
    public final int mode;
    public final IcIcIUPI activity;

    public IcIcIUpiClickListener(IcIcIUPI activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IcIcIUPI upiActivity = this.activity;

        switch (this.mode) {

            case 0:
                Intent intent = new Intent();
                String finalUrl;
                IcIcIUPI activityC = this.activity;
                // With an empty pendingTitle the click does nothing, and no message is shown.
                if (!activityC.pendingTitle.equals("")) {
                    // For example, typing 150 turns "...&am=&cu=INR" into "...&am=150&cu=INR".
                    // Every "&am=" is replaced, and a URI without it is used unchanged.
                    finalUrl = activityC.pendingTitle.replace("&am=", "&am=" + activityC.inputText.getText().toString());
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(finalUrl));
                    // Because it is started for a result, the outcome comes back to the activity
                    // with request code 123.
                    activityC.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 123);
                }
                break;
            case 1:
                try {

                    if (!upiActivity.pendingTitle.equals("")) {
                        try {
                            // Flag 0 is Base64.DEFAULT. Malformed input throws here, before any
                            // file is written, and the catch below handles it.
                            byte[] decodeImage = Base64.decode(upiActivity.pendingMessage.getBytes(), 0);
                            BitmapFactory.decodeByteArray(decodeImage, 0, decodeImage.length);
                            // The saved file is stored in qrFile, the same field the share branch
                            // writes.
                            upiActivity.qrFile = upiActivity.saveBase64Image(upiActivity.pendingMessage, "QRCode.jpeg", ".jpeg");
                            if (upiActivity.qrFile.exists() || upiActivity.qrFile != null) {
                                BasePage.showToast(upiActivity, R.drawable.success, "Download Completed Please Check IN Filemeanger");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (upiActivity.pendingMessage != null) {
                        byte[] decodeImage = Base64.decode(upiActivity.pendingMessage.getBytes(), 0);
                        BitmapFactory.decodeByteArray(decodeImage, 0, decodeImage.length);

                        upiActivity.qrFile = upiActivity.saveBase64Image(upiActivity.pendingMessage, "QRCode.jpeg", ".jpeg");
                        if (upiActivity.qrFile.exists() || upiActivity.qrFile != null) {
                            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                            whatsappIntent.setType("image/*");
                            // The authority must match a FileProvider the app declares, or
                            // getUriForFile throws and the catch only logs it.
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(upiActivity, upiActivity.getPackageName() + ".provider", upiActivity.qrFile));
                            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            whatsappIntent.setPackage("com.whatsapp");
                            // Because setPackage limits the target, this returns null when that
                            // package isn't installed, so a toast is shown instead of throwing.
                            if (whatsappIntent.resolveActivity(upiActivity.getPackageManager()) != null) {
                                upiActivity.startActivity(whatsappIntent);
                            } else {
                                BasePage.showToast(upiActivity, R.drawable.error, "No  App Found");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }
}
