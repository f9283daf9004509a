/*
 * Button handler on the utility details screen that builds an XML-style request from the entered
 * fields and sends it through NPUtilityDetails.sendRequest. Mode 0 validates the fields and sends
 * a bill verify request, answered by UtilityResponseHandler mode 1. Any other mode collects the
 * fields and sends a bill payment request, answered by ServiceTypeResponseHandler mode 2. Both
 * read fieldValues and serviceId from the activity after the validate or collect call.
 */
package app.callbacks3;

import android.view.View;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;
import com.nornenix.R;

public final class UtilityDetailsClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final NPUtilityDetails details;

    public UtilityDetailsClickListener(NPUtilityDetails npUtilityDetails, int i) {
        this.mode = i;
        this.details = npUtilityDetails;
    }

    @Override
    public final void onClick(View view) {
        NPUtilityDetails npUtilityDetails = this.details;
        switch (this.mode) {
            case 0:
                int i = NPUtilityDetails.DEFAULT_CODE;
                try {
                    // A false result from validateFieldData sends nothing and shows no message
                    // from here.
                    if (npUtilityDetails.validateFieldData()) {
                        String fieldData = npUtilityDetails.fieldValues;
                        // A null fieldValues passes this check and is joined in as the text
                        // "null"; only an empty string stops the request and shows the
                        // select-details message.
                        if (fieldData == null || fieldData.length() != 0) {
                            // This verify request carries fixed coordinates, while the payment
                            // request uses the values from G1_2.
                            String tagString = "<REQTYPE>NPWAUBBV</REQTYPE><SID>" + npUtilityDetails.serviceId + "</SID><DATA>" + npUtilityDetails.fieldValues + "</DATA><LAT>23.033863</LAT><LONG>72.585022</LONG><GA>" + G1_2.accuracy + "</GA>";
                            String apiTag = "NPWA_UBBillVerify";

                            UtilityResponseHandler verifyListener = new UtilityResponseHandler(npUtilityDetails, 1);

                            npUtilityDetails.sendRequest(tagString, apiTag, npUtilityDetails, verifyListener);
                        } else {
                            MainActivity.showMessage(npUtilityDetails, R.drawable.fail, npUtilityDetails.getResources().getString(R.string.pls_selt_details));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                int i2 = NPUtilityDetails.DEFAULT_CODE;
                try {
                    if (npUtilityDetails.collectFieldData()) {
                        String enteredData = npUtilityDetails.fieldValues;
                        // Unlike mode 0, a null fieldValues throws here and is caught below, so no
                        // request is sent.
                        if (enteredData.length() != 0) {
                            String tagString = "<REQTYPE>NPWAUBP</REQTYPE><SID>" + npUtilityDetails.serviceId + "</SID><DATA>";

                            String rawData = npUtilityDetails.fieldValues;
                            // strips leading and trailing characters up to ' '
                            int end = rawData.length() - 1;
                            boolean flag = false;
                            int start = 0;
                            while (start <= end) {
                                boolean isBlank = rawData.charAt(!flag ? start : end) <= ' ';
                                if (!flag) {
                                    if (!isBlank) {
                                        flag = true;
                                    } else {
                                        start++;
                                    }
                                } else if (!isBlank) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                            // For example, "  a|b " gives start 2 and end 4, so the result is
                            // "a|b". An all-blank string leaves start one past end and yields an
                            // empty string.
                            String trimmedData = rawData.subSequence(start, end + 1).toString();

                            // Coordinates and accuracy come from the shared G1_2 values as they
                            // stand at the moment of the click.
                            String requestXml = tagString + trimmedData + "</DATA><LAT>" + G1_2.latitude + "</LAT><LONG>" + G1_2.longitude + "</LONG><GA>" + G1_2.accuracy + "</GA>";

                            String apiTag = "NPWA_UBBillPayment";

                            ServiceTypeResponseHandler paymentListener = new ServiceTypeResponseHandler(npUtilityDetails, 2);

                            npUtilityDetails.sendRequest(requestXml, apiTag, npUtilityDetails, paymentListener);
                        } else {
                            MainActivity.showMessage(npUtilityDetails, R.drawable.fail, npUtilityDetails.getResources().getString(R.string.pls_selt_details));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }
}
