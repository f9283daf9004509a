package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Picks an image (asks the storage and camera permissions, opens the gallery, then the crop
 * screen) and returns the cropped image's Uri to the screen that started it.
 */
public final class NPTempActivity extends AppCompatActivity {

    public NPTempActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        util.ServerConfig.checkPermissions(this);
        // the picker starts once the permissions are answered (onRequestPermissionsResult 201)
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than RESULT_OK (-1) just closes the screen.
        if (resultCode != -1) {
            this.finish();
            return;
        }
        if (requestCode == 69) {
            // the cropped image (its Uri) for the screen that asked
            setResult(-1, data);
            this.finish();
            return;
        } else if (requestCode != 200) {
            return;
        }
        if (data != null) {
            data.getData();
            // the picked image goes to the system's crop screen, which answers with request code 69
            try {
                startActivityForResult(new Intent("com.android.camera.action.CROP").setDataAndType(data.getData(), "image/*")
                        .putExtra("crop", "true").putExtra("return-data", false), 69);
            } catch (ActivityNotFoundException e) {
                setResult(-1, data); // no crop screen: the picked image as it is
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Code 201 throws; any other permission result closes the screen.
        if (requestCode == 201 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
            return;
        }
        this.finish();
    }
}
