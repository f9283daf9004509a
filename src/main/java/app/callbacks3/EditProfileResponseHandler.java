/*
 * Handles the server's JSON reply for the edit-profile screen in one of two modes fixed at
 * construction. Mode 0 finishes the screen with a result and never reads the reply. Any other mode
 * checks STCODE and shows either a non-cancelable success dialog whose OK button goes to
 * ProfileImageDialogListener with flag 0, or an error alert carrying STMSG.
 */
package app.callbacks3;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nornenix.MainActivity;
import com.nornenix.NPEditeProfile;
import com.nornenix.R;

import listeners.JsonResponseListener;
import org.json.JSONObject;

public final class EditProfileResponseHandler implements JsonResponseListener {

    public final int selector;

    public final NPEditeProfile profile;

    public EditProfileResponseHandler(NPEditeProfile profile, int flag) {
        this.selector = flag;
        this.profile = profile;
    }

    @Override
    public final void onResponse(JSONObject response) {
        NPEditeProfile editeProfileRef = profile;
        if(selector == 0){
            NPEditeProfile.finishWithResult(editeProfileRef);
        }else{
            NPEditeProfile callback = editeProfileRef;
            int i = NPEditeProfile.defaultFlags;
            try {
                // org.json's getString coerces numbers, so both a string "0" and a numeric 0 count
                // as success.
                if (kotlin.jvm.internal.Intrinsics.areEqual(response.getString("STCODE"), "0")) {
                    callback.dismissProgress();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(callback);
                    builder.setTitle(R.string.success);
                    builder.setMessage(response.getString("STMSG"));
                    builder.setPositiveButton("OK", new ProfileImageDialogListener(callback, 0));
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    callback.dismissProgress();
                    MainActivity.showAlert(callback, R.drawable.frown_face, response.getString("STMSG"));
                }
            } catch (Exception ex) {
                // A missing STCODE or STMSG throws JSONException, which is only printed here, and
                // no dialog or alert appears.
                ex.printStackTrace();
            }
        }
    }

}
