// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * The settings provider's address.
 */
public final class x1_2 {

    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");

    private x1_2() {
    }
}
