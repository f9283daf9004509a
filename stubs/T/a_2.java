// Plain stand-in for the app-measurement library's settings observer under its obfuscated name
// (T.a_2), as the library branch of app.callbacks4.ActionCallback registers it: marks the cache
// stale when the settings change.
package T;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.k1_2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Marks a settings cache stale on change. */
public class a_2 extends ContentObserver {

    public final k1_2 cache;

    public a_2(int kind, k1_2 cache) {
        super(null);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        ((AtomicBoolean) cache.b).set(true);
    }
}
