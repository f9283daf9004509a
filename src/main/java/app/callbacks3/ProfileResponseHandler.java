/*
 * Serves replies for the edit-profile screen. onResponse copies the profile details in STMSG into
 * the activity's fields and form views. It then uses the KYCST value to choose which KYC buttons
 * show and whether the form stays editable. r parses a raw string reply and shows a success dialog
 * or an error alert, and f shows an alert built from error.u. Every path through r and f dismisses
 * the activity's progress before showing its dialog.
 */
package app.callbacks3;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPEditeProfile;
import com.nornenix.R;
import com.nornenix.customEditTextView.NPCustomEditText;
import listeners.JsonResponseListener;

import org.json.JSONObject;

public final class ProfileResponseHandler implements n1.a_2, JsonResponseListener {

    public final NPEditeProfile profile;

    public ProfileResponseHandler(NPEditeProfile editeProfileRef) {
        profile = editeProfileRef;
    }


    @Override
    public void onResponse(JSONObject response) {
        NPEditeProfile editeProfile = profile;
        try {
            if (kotlin.jvm.internal.Intrinsics.areEqual(response.getString("STCODE"), "0")) {
                JSONObject detail = response.getJSONObject("STMSG");

                // Each field takes the key on its own line, and the field names do not follow the
                // keys; for example, accountNumber holds STTID and gender holds KYCST. A missing
                // key throws JSONException, which is caught at the end, so later fields and views
                // stay unset.
                editeProfile.firstName = detail.getString("FRNM");

                editeProfile.shopName = detail.getString("AGTCD");

                editeProfile.lastName = detail.getString("AGTNM");

                editeProfile.shopAddress = detail.getString("MOBNO");

                editeProfile.bankName = detail.getString("ADD");

                editeProfile.accountNumber = detail.getString("STTID");

                editeProfile.ifscCode = detail.getString("CITY");

                editeProfile.mobileNumber = detail.getString("PINCD");

                editeProfile.email = detail.getString("PANNO");

                editeProfile.aadharNumber = detail.getString("ADRNO");

                // The status is read but not stored
                detail.getString("STATUS");

                editeProfile.gender = detail.getString("KYCST");

                editeProfile.address = detail.getString("KYCSTMSG");

                editeProfile.city = detail.getString("EMLID");

                editeProfile.pinCode = detail.getString("PANNM");

                editeProfile.panNumber = detail.getString("PANDOB");

                // Views are filled from the stored fields, not from the JSON. For example, the
                // shop_address view receives bankName (from ADD) and gst_number receives
                // shopAddress (from MOBNO).
                NPCustomEditText mPnn = (NPCustomEditText) editeProfile.findViewCached(R.id.first_name);
                String firstName = editeProfile.firstName;
                mPnn.setText(firstName);

                NPCustomEditText mEdit = (NPCustomEditText) editeProfile.findViewCached(R.id.last_name);
                String lastName = editeProfile.lastName;
                mEdit.setText(lastName);

                NPCustomEditText mIfsc = (NPCustomEditText) editeProfile.findViewCached(R.id.shop_name);
                String shopName = editeProfile.shopName;
                mIfsc.setText(shopName);

                NPCustomEditText mAcc = (NPCustomEditText) editeProfile.findViewCached(R.id.shop_address);
                String bankName = editeProfile.bankName;
                mAcc.setText(bankName);

                NPCustomEditText mGst = (NPCustomEditText) editeProfile.findViewCached(R.id.gst_number);
                String shopAddress = editeProfile.shopAddress;
                mGst.setText(shopAddress);

                NPCustomEditText mEtEdit = (NPCustomEditText) editeProfile.findViewCached(R.id.shop_email);
                String email = editeProfile.email;
                mEtEdit.setText(email);

                NPCustomEditText mPhone = (NPCustomEditText) editeProfile.findViewCached(R.id.aadhar_number);
                String aadharNumber = editeProfile.aadharNumber;
                mPhone.setText(aadharNumber);

                NPCustomEditText mTin = (NPCustomEditText) editeProfile.findViewCached(R.id.residence);
                String mobileNumber2 = editeProfile.mobileNumber;
                mTin.setText(mobileNumber2);
                NPCustomEditText etCity1 = (NPCustomEditText)editeProfile.findViewCached(R.id.etCity);
                String city1=editeProfile.city;
                etCity1.setText(city1);
                NPCustomEditText etPinCode=(NPCustomEditText)editeProfile.findViewCached(R.id.etPinCode);
                String pinCode1=editeProfile.pinCode;
                etPinCode.setText(pinCode1);

                TextView tvPanNumber1 = (TextView)editeProfile.findViewCached(R.id.tvpanNumber);
                String panNumber1=editeProfile.panNumber;
                tvPanNumber1.setText(panNumber1);

                Button btnYourKyc = (Button) editeProfile.findViewCached(R.id.submit_button);
                // 8 is View.GONE. The submit button is hidden by default and shown only when KYCST
                // is "6".
                btnYourKyc.setVisibility(8);

                // KYCST "1" shows the KYCSTMSG text, if any, with a smile icon. It hides both KYC
                // buttons and disables the eight text fields and the state spinner.
                if (kotlin.jvm.internal.Intrinsics.areEqual(editeProfile.gender, "1")) {
                    if (editeProfile.address.length() > 0) {
                        MainActivity.showAlert(profile, R.drawable.smile_face, editeProfile.address);
                    }
                    Button btnReSubmit = (Button) editeProfile.findViewCached(R.id.btnReSubmit);
                    btnReSubmit.setVisibility(8);
                    Button btnKycSubmit = (Button) editeProfile.findViewCached(R.id.btnKycSubmit);
                    btnKycSubmit.setVisibility(8);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.first_name)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.last_name)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.shop_name)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.shop_address)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.gst_number)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.shop_email)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.aadhar_number)).setEnabled(false);
                    ((NPCustomEditText)editeProfile.findViewCached(R.id.residence)).setEnabled(false);
                    editeProfile.stateSpinner.setEnabled(false);
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(editeProfile.gender, "6")) {
                        Button btnSubmit = (Button) editeProfile.findViewCached(R.id.submit_button);
                        btnSubmit.setVisibility(View.VISIBLE);
                    } else {
                        // Any KYCST other than "1" or "6" shows KYCSTMSG with a frown icon and
                        // offers both resubmit buttons.
                        if (editeProfile.address.length() > 0) {
                            MainActivity.showAlert(profile, R.drawable.frown_face, editeProfile.address);
                        }
                        Button btnReSubmit = (Button) editeProfile.findViewCached(R.id.btnReSubmit);
                        btnReSubmit.setVisibility(View.VISIBLE);
                        Button btnKycSubmit = (Button) editeProfile.findViewCached(R.id.btnKycSubmit);
                        btnKycSubmit.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every KYCST value. STTID picks the spinner position, so "5" selects the
                // sixth entry. A non-numeric value throws NumberFormatException, which the catch
                // below takes.
                editeProfile.stateSpinner.setSelection(Integer.parseInt(editeProfile.accountNumber));

            } else {
                // On a non-zero STCODE, STMSG is shown as the error text.
                MainActivity.showAlert(profile, R.drawable.frown_face, response.getString("STMSG"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void f(l1.a_2 error) {
        // Progress is dismissed before the alert so that it does not stay over the dialog.
        this.profile.dismissProgress();
        MainActivity.showAlert(this.profile, R.drawable.frown_face, "Anerror" + error.u);
    }

    @Override
    public void r(String sRresponse) {
        try {
            NPEditeProfile editeProfileRef = profile;
            String logTag = editeProfileRef.logTag;
            Log.e(logTag, "onResponse: ".concat(sRresponse));
            // Default text, shown when a JSON reply has neither Success nor Error.
            String str = "Something Went Wrong";
            // A reply that does not start with "{" is not parsed and shows "Error Occurred". In
            // that case the progress is dismissed before the alert.
            if (!sRresponse.startsWith("{")) {
                editeProfileRef.dismissProgress();
                Log.e(logTag, "onResponse: Invalid response");
                str = "Error Occurred";
            } else {
                // Progress is dismissed before parsing, so a parse failure cannot leave it
                // showing.
                editeProfileRef.dismissProgress();
                JSONObject response = new JSONObject(sRresponse);
                // org.json turns a JSON null into the text "null", so a Success of null is treated
                // as absent and falls through to the Error checks.
                String str2 = "null";
                if (response.has("Success")) {
                    if(!str2.equals(response.getString("Success").toString())){
                        Log.e(logTag, "Success: "+response.getString("Success"));
                        // A second dialog held by the activity; it is closed only when the reply
                        // reports success.
                        Dialog progressDialog3 =   editeProfileRef.progressDialog3;
                        if(progressDialog3!=null)
                            progressDialog3.dismiss();

                        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(editeProfileRef);
                        alertBuilder.setTitle(R.string.success);
                        alertBuilder.setMessage(response.getString("Success"));
                        // Flag 2 tells ProfileImageDialogListener which action its OK button
                        // takes.
                        alertBuilder.setPositiveButton("OK", new ProfileImageDialogListener(editeProfileRef, 2));
                        alertBuilder.setCancelable(false);
                        alertBuilder.show();
                        return;
                    }
                    // optString gives "" for a missing Error, so an empty or missing Error shows
                    // "EKYC Verification Failed".
                    String checkErrorRef = response.optString("Error");

                    if (checkErrorRef.length() <= 0) {
                        Log.e(logTag, "onResponse: Error null");
                        MainActivity.showAlert(profile, R.drawable.frown_face, "EKYC Verification Failed");
                        return;
                    }
                    Log.e(logTag, "Error: " + response.getString("Error"));
                    str = response.getString("Error");
                } else if (!response.has("Error")) {
                    Log.e(logTag, "onResponse: Error and success null");
                } else {
                    // pidData is cleared only when Error is present and Success is absent.
                    profile.pidData = "";
                    String checkErrorRef = response.getString("Error");

                    if (checkErrorRef.length() == 0) {
                        Log.e(logTag, "onResponse: Error null");
                        MainActivity.showAlert(profile, R.drawable.frown_face, "EKYC Verification Failed");
                        return;
                    }
                    Log.e(logTag, "onResponse: " + response.getString("Error"));
                    str = response.getString("Error");
                }
            }
            // Reached for a non-JSON reply, for a null Success with a non-empty Error, for a reply
            // with only Error, and for a reply with neither key.
            MainActivity.showAlert(profile, R.drawable.frown_face, str);
        } catch (Throwable thrown) {
            // A JSONException from a body that starts with "{" but does not parse is rethrown
            // unchecked to the caller instead of being shown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing and the original throwable is thrown
        // unchanged. The return type only lets callers write "throw".
        throw (T) thrown;
    }

}
