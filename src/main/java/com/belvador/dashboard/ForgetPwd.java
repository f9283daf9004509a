/*
 * Collects a mobile number, an OTP and a third field for password recovery, and passes them to
 * ViewClickHandler when submit is tapped. onCreate loads the server configuration and installs the
 * crash handler once before binding the views. The handler reads the OTP and the third field under
 * the alias names smsPinInput and emailInput. onPause hides any progress indicator left from a
 * request.
 */
package com.belvador.dashboard;

import app.listener.ViewClickHandler;

import crash.CrashHandler;

import config.ServerConfig;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.BasePage;

import androidx.appcompat.app.AppCompatActivity;

public class ForgetPwd extends AppCompatActivity {

    public EditText mobileInput, otpInput, passwordInput;
    /** ViewClickHandler's names for the SMS PIN and e-mail inputs. */
    public EditText smsPinInput, emailInput;
    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492996);

        // server config
        ServerConfig.setup(this);

        // The instanceof test keeps a single CrashHandler per process instead of replacing it on
        // each launch.
        if (!(java.lang.Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            java.lang.Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        new BaseActivity();

        submitButton = (Button) findViewById(R.id.btnsubmit);
        mobileInput = (EditText) findViewById(R.id.etmobile);
        otpInput = (EditText) findViewById(R.id.etotp);
        passwordInput = (EditText) findViewById(R.id.txtAddress);
        smsPinInput = otpInput;
        // emailInput and passwordInput name the same widget, so both read one text value.
        emailInput = passwordInput;

        // The OTP field is forced visible here, whatever the layout sets.
        otpInput.setVisibility(View.VISIBLE);

        // submit click
        submitButton.setOnClickListener(new ViewClickHandler(9,this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the progress indicator when the screen leaves the foreground, so it does not stay
        // up while the request runs on.
        BasePage.hideProgress();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
}
