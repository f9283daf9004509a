package com.nornenix;

import Q4.g;

import android.content.Intent;
import android.os.Bundle;

import f.i_2;

import java.util.LinkedHashMap;

/**
 * Activity whose entry points always end by throwing a NullPointerException, except on the paths
 * that finish or return.
 */
public final class NPTempActivity extends i_2 {

    public NPTempActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        g.b(null);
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
            g.b(null);
            g.b(null);
            throw null;
        } else if (requestCode != 200) {
            return;
        }
        if (data != null) {
            data.getData();
            g.b(null);
            throw null;
        } else {
            g.b(null);
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        g.e("permissions", permissions);
        g.e("grantResults", grantResults);
        // Code 201 throws; any other permission result closes the screen.
        if (requestCode == 201) {
            g.b(null);
            throw null;
        }
        this.finish();
    }
}
