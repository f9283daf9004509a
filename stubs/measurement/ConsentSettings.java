// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.os.Bundle;
import java.util.EnumMap;

/**
 * Consent values by kind and where they came from.
 */
public class ConsentSettings {

    public final EnumMap<ConsentType, TransactionHolder> values;
    public final int source;

    public ConsentSettings(int source) {
        this(new EnumMap<ConsentType, TransactionHolder>(ConsentType.class), source);
    }

    public ConsentSettings(EnumMap values, int source) {
        this.values = values;
        this.source = source;
    }

    /** Whether settings from one source may replace those of another: a lower source wins. */
    public static boolean canOverride(int source, int storedSource) {
        return source <= storedSource;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return new ConsentSettings(source);
    }

    public static ConsentSettings parse(int source, String text) {
        return new ConsentSettings(source);
    }

    /** Nothing is granted. */
    public boolean isGranted(ConsentType type) {
        return values.get(type) == TransactionHolder.GRANTED;
    }

    public Bundle toBundle() {
        return new Bundle();
    }
}
