// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.os.Bundle;
import java.util.EnumMap;
import java.util.Map;

/**
 * The DMA consent settings.
 */
public class EnrollCallback {

    public final Map<ConsentType, TransactionHolder> values;
    public final int source;

    public EnrollCallback(EnumMap values, int source, Boolean personalization, String cps) {
        this.values = values;
        this.source = source;
    }

    public EnrollCallback(Boolean adUserData, int source, Boolean personalization, String cps) {
        this(new EnumMap<ConsentType, TransactionHolder>(ConsentType.class), source, personalization, cps);
    }

    public static EnrollCallback parse(String text) {
        return new EnrollCallback((Boolean) null, 100, null, null);
    }

    public static EnrollCallback fromBundle(int source, Bundle bundle) {
        return new EnrollCallback((Boolean) null, source, null, null);
    }

    public static Boolean adPersonalization(Bundle bundle) {
        return null;
    }
}
