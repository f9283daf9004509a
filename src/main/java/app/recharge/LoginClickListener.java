/*
 * Dispatches taps on the login screen by the mode fixed at construction. Modes 0 and 2 open the
 * Enquiry screen and finish the login activity. Modes 1 and 2 toggle loginView against the
 * divider. Modes 4 and 5 open registration and password recovery, and any mode above 5 opens the
 * portal site in a browser. Mode 3 is the login submit: it checks both fields, stores or clears
 * remembered credentials in the local database, picks a login request variant from the OTPStatus
 * table, and queues a DoLogin SOAP request whose results flow through PaymentResponseHandler,
 * ResponseRouter and ActionCallback.
 */
package app.recharge;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.Enquiry;
import com.belvador.dashboard.ForgetPwd;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.MemberRegistration;
import com.belvador.dashboard.R;

import app.billing.IconLoader;
import app.callbacks2.PaymentResponseHandler;
import app.callbacks4.ActionCallback;
import app.util.AppConfig;
import app.database.DatabaseHelper;
import network.NetworkRequest;
import retry.RetryPolicy;
import registerReceiver.XmlBuilder;
import config.ServerConfig;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 5 each have their own case, and any other value
     * opens the portal.
     */
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;

        switch (this.mode) {
            case 0:
                loginActivity.startActivity(new Intent().setClass(loginActivity, Enquiry.class));
                // finish removes the login activity from the back stack, so Back from Enquiry does
                // not return to it.
                loginActivity.finish();
                break;
            case 1:
                // Mode 1 shows the login form and hides the divider; mode 2 reverses that before
                // leaving.
                loginActivity.loginView.setVisibility(View.VISIBLE);
                loginActivity.divider.setVisibility(View.GONE);
                break;
            case 2:
                loginActivity.loginView.setVisibility(View.GONE);
                loginActivity.divider.setVisibility(View.VISIBLE);
                // Context.getColor(int) needs API level 23 or higher.
                loginActivity.divider.setBackgroundColor(loginActivity.getColor(R.color.green));
                loginActivity.startActivity(new Intent().setClass(loginActivity, Enquiry.class));
                loginActivity.finish();
                break;
            case 3:
                View focusView;
                // Empty checks run on the user ID first, then the password. Each failure shows a
                // toast, focuses the field and returns.
                if (XmlBuilder.getTextLength(loginActivity.userIdInput) == 0) {
                    BasePage.showToast(loginActivity, R.drawable.error, loginActivity.getResources().getString(R.string.validate_user));
                    focusView = loginActivity.userIdInput;
                    focusView.requestFocus();
                    return;
                } else if (XmlBuilder.getTextLength(loginActivity.passwordInput) == 0) {
                    BasePage.showToast(loginActivity, R.drawable.error, loginActivity.getResources().getString(R.string.validate_pass));
                    focusView = loginActivity.passwordInput;
                    focusView.requestFocus();
                    return;
                } else {
                    if (XmlBuilder.getTextLength(loginActivity.passwordInput) > 0) {
                        // Each character in stripChars is searched for in the password. The first
                        // one found stops the login with a toast and, unlike the other checks,
                        // moves no focus.
                        char[] strArr = loginActivity.stripChars;
                        int i = strArr.length;
                        for (int i2 = 0; i2 < i; i2++) {
                            char splChr = strArr[i2];
                            if (loginActivity.passwordInput.getText().toString().contains(Character.toString(splChr))) {
                                BasePage.showToast(loginActivity, R.drawable.error, loginActivity.getResources().getString(R.string.special_characters_not_allowed));
                                return;
                            }
                        }
                    }

                    if (XmlBuilder.getTextLength(loginActivity.userIdInput) != 0) {
                        Boolean HasSpecial = Boolean.FALSE;

                        // Every character of the user ID must pass Character.isLetterOrDigit,
                        // which also accepts Unicode letters and digits. For example, "agent_7"
                        // fails on the underscore. The loop keeps scanning after a hit, but the
                        // result is the same.
                        for (int i3 = 0; i3 < XmlBuilder.getTextLength(loginActivity.userIdInput); i3++) {
                            if (!Character.isLetterOrDigit(loginActivity.userIdInput.getText().toString().charAt(i3))) {
                                HasSpecial = Boolean.TRUE;
                            }

                        }
                        if (HasSpecial) {
                            BasePage.showToast(loginActivity, R.drawable.error, loginActivity.getResources().getString(R.string.special_characters_usernot_allowed));
                            focusView = loginActivity.userIdInput;
                            focusView.requestFocus();
                            return;
                        }
                    }
                    // clearTable("UserInfo") runs in both branches. Only when Remember me is
                    // checked is a single UserID/Password row then inserted, through a newly
                    // opened writable database that is closed right after the insert.
                    if (loginActivity.rememberMeBox.isChecked()) {
                        String userTable = DatabaseHelper.tableName;
                        loginActivity.databaseHelper.clearTable("UserInfo");
                        DatabaseHelper helper = loginActivity.databaseHelper;
                        String userIdText = loginActivity.userIdInput.getText().toString();
                        String passwordText = loginActivity.passwordInput.getText().toString();
                        helper.database = helper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("UserID", userIdText);
                        values.put("Password", passwordText);
                        helper.database.insert("UserInfo", null, values);
                        helper.database.close();
                    } else {
                        String userTable = DatabaseHelper.tableName;
                        loginActivity.databaseHelper.clearTable("UserInfo");
                    }
                    // The checked inputs are copied to the activity's fields, and the request body
                    // and response handler below read these copies.
                    loginActivity.userId = loginActivity.userIdInput.getText().toString();
                    loginActivity.password = loginActivity.passwordInput.getText().toString();
                    if (BasePage.isNetworkAvailable(loginActivity)) {
                        DatabaseHelper databaseHelper = loginActivity.databaseHelper;
                        // The OTPStatus table is queried for rows whose MobileNumber equals the
                        // user ID. The outcome only changes the sixth argument of
                        // buildLoginRequest.
                        Cursor cursor = databaseHelper.queryByColumn("OTPStatus", "MobileNumber", loginActivity.userId);

                        String stringBuilder;

                        // A null cursor or zero rows passes 1, and any row passes 0. The device
                        // string joins deviceModel and defaultValue with a hyphen, so "M1" and "A"
                        // give "M1-A".
                        if (cursor == null || cursor.getCount() <= 0) {
                            String userId = loginActivity.userId;
                            String password = loginActivity.password;
                            StringBuilder builder = new StringBuilder();
                            builder.append(loginActivity.deviceModel);
                            builder.append("-");
                            builder.append(loginActivity.defaultValue);
                            String deviceString = builder.toString();
                            String androidVersion = loginActivity.androidVersion;
                            String appVersion = loginActivity.appVersion;
                            String model = AppConfig.modelName;
                            String manufacturer = AppConfig.manufacturerName;
                            stringBuilder = AppConfig.buildLoginRequest(userId, password, deviceString, androidVersion, appVersion, 1, model, manufacturer);
                        } else {
                            String userId = loginActivity.userId;
                            String password = loginActivity.password;
                            StringBuilder builder = new StringBuilder();
                            builder.append(loginActivity.deviceModel);
                            builder.append("-");
                            builder.append(loginActivity.defaultValue);
                            String deviceString = builder.toString();
                            String androidVersion = loginActivity.androidVersion;
                            String appVersion = loginActivity.appVersion;
                            String model = AppConfig.modelName;
                            String manufacturer = AppConfig.manufacturerName;
                            stringBuilder = AppConfig.buildLoginRequest(userId, password, deviceString, androidVersion, appVersion, 0, model, manufacturer);
                        }
                        // The cursor is closed after its count has been read, whichever branch
                        // ran.
                        if (cursor != null) {
                            cursor.close();
                        }
                        // The loader, the credentials and ResponseRouter mode 0 are gathered here
                        // and wired into the handlers below.
                        IconLoader iconLoader = new IconLoader(loginActivity);
                        String user = loginActivity.userId;
                        String pass = loginActivity.password;
                        ResponseRouter responseRouter = new ResponseRouter(0, loginActivity);
                        // The progress dialog is shown on the static IconLoader.appContext rather
                        // than on the activity reference.
                        BasePage.showProgressDialog(IconLoader.appContext);
                        try {
                            String url = ServerConfig.baseUrl + "service.asmx/DoLogin";

                            // PaymentResponseHandler receives the loader, the plain user ID and
                            // password, and the router as its callback; ActionCallback gets the
                            // same loader.
                            PaymentResponseHandler actionHandler = new PaymentResponseHandler();
                            actionHandler.loginHelper = iconLoader;
                            actionHandler.userId = user;
                            actionHandler.password = pass;
                            actionHandler.callback = responseRouter;

                            ActionCallback errorHandler = new ActionCallback(iconLoader);

                            // The request posts the login body to DoLogin with the success and
                            // error handlers and the value 15.
                            NetworkRequest requestWrapper = new SoapRequest(
                                    url,
                                    actionHandler,
                                    errorHandler,
                                    stringBuilder,
                                    15
                            );
                            // The zero RetryPolicy and the "Send_Login" tag are also used by the
                            // OTP verify request.
                            requestWrapper.retryPolicy = new RetryPolicy(0);
                            AppController.getInstance().addToRequestQueue(requestWrapper, "Send_Login");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a network nothing is sent, but the remembered-credential update
                        // above has already been applied.
                        String warning = loginActivity.getResources().getString(R.string.validate_internet);
                        BasePage.showToast(loginActivity, R.drawable.error, warning);
                        return;
                    }
                }

                break;
            case 4:
                loginActivity.startActivity(new Intent(loginActivity, MemberRegistration.class));
                break;
            case 5:
                Class<ForgetPwd> cls = ForgetPwd.class;
                Intent intent = new Intent(loginActivity, cls);
                // Request code 1 identifies the ForgetPwd result when it comes back to the login
                // activity's onActivityResult.
                loginActivity.startActivityForResult(intent, 1);
                break;
            default:

                Boolean sessionActive = BaseActivity.sessionActive;
                // Opens the portal root in whichever app handles ACTION_VIEW for https links.
                Uri uri = Uri.parse("https://www.payportal.example/");
                loginActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
}
