package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Activity whose entry points always end by throwing a NullPointerException, except on the paths
 * that finish or return.
 */
public final class NPTempActivity extends AppCompatActivity {

    public NPTempActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intrinsics.checkNotNull(null);
        throw null;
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
            Intrinsics.checkNotNull(null);
            Intrinsics.checkNotNull(null);
            throw null;
        } else if (requestCode != 200) {
            return;
        }
        if (data != null) {
            data.getData();
            Intrinsics.checkNotNull(null);
            throw null;
        } else {
            Intrinsics.checkNotNull(null);
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Code 201 throws; any other permission result closes the screen.
        if (requestCode == 201) {
            Intrinsics.checkNotNull(null);
            throw null;
        }
        this.finish();
    }
}
