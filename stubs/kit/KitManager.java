// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package kit;

import android.app.Activity;
import android.content.Context;

import sdk.InitCallback;
import sdk.KitLogger;
import identity.IdManager;
import pool.PriorityExecutor;

import java.util.Collection;
import java.util.Map;

/** The kits of the app. */
public final class KitManager {
    private static final KitLogger LOGGER = new KitLogger(false);

    public KitManager(Context context, Map kits, PriorityExecutor executor, KitLogger logger, InitCallback callback, IdManager idManager, Activity activity) {
    }

    public static void addKits(Map map, Collection kits) {
        for (Object kit : kits) {
            map.put(kit.getClass(), kit);
        }
    }

    public static KitLogger getLogger() {
        return LOGGER;
    }
}
