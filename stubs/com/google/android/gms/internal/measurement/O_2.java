// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * A remote callback that receives a bundle.
 */
public interface O_2 {

    void m(Bundle result);
}
