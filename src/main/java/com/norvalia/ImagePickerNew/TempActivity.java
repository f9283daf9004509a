package com.norvalia.ImagePickerNew;

import util.ServerConfig;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TempActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        ServerConfig.checkPermissions(this);
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int adhaar, Intent data) {
        super.onActivityResult(requestCode, adhaar, data);
        // Any result other than RESULT_OK, cancel included, closes the activity before requestCode
        // is checked.
        if (adhaar != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case 200: // image picked
                data.getData();
                throw null;

            // A finished crop with no data closes the activity.
            case 69: // crop finished
                if (data != null) {
                    throw null;
                }
                finish();
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 201 is handled; any other code closes the activity.
        switch (requestCode) {
            case 201:
                throw null;

            default:
                finish();
        }
    }
}
