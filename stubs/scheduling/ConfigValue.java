// Plain stand-in for the event transport library's per-priority scheduling values, as the library
// branch of app.wrapper.TaggedHolder builds them.
package scheduling;

import java.util.Set;

/** Delay, maximum delay and conditions of a priority. */
public final class ConfigValue {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
