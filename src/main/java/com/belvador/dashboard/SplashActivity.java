/*
 * Shows the splash layout and, after 1000 ms, has a Handler on this thread's looper run
 * DelayedTask mode 8 with this activity.
 */
package com.belvador.dashboard;

import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.DelayedTask;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new DelayedTask(8, this), 1000L);
    }

}
