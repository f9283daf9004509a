// Plain stand-in for a library marker object (renamed common.Sentinel) that app.coroutine.StateHolder
// stores for "no state yet".
package common;

/**
 * Marker values compared by identity.
 */
public final class Sentinel {
    public static final Object UNSET = new Object();

    private Sentinel() {
    }
}
