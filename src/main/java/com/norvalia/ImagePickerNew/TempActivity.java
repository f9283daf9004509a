package com.norvalia.ImagePickerNew;

import util.ServerConfig;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TempActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        ServerConfig.checkPermissions(this);
        // the picker starts once the permissions are answered (onRequestPermissionsResult 201)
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
                // the picked image goes to the system's crop screen, which answers with request code 69
                try {
                    startActivityForResult(new Intent("com.android.camera.action.CROP").setDataAndType(data.getData(), "image/*")
                            .putExtra("crop", "true").putExtra("return-data", false), 69);
                } catch (ActivityNotFoundException e) {
                    setResult(RESULT_OK, data); // no crop screen: the picked image as it is
                    finish();
                }
                break;

            // A finished crop with no data closes the activity.
            case 69: // crop finished
                if (data != null) {
                    setResult(RESULT_OK, data); // the cropped image (its Uri) for the screen that asked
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
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
                } else {
                    finish();
                }
                break;

            default:
                finish();
        }
    }
}
