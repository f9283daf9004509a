// Plain stand-in for the event transport library's scheduler configuration, as the library branch
// of app.wrapper.TaggedHolder builds it.
package scheduling;

import java.util.Map;

import clock.TimeClock;

/** The scheduling values of each priority. */
public final class SchedulerConfig {

    public final TimeClock clock;
    public final Map values;

    public SchedulerConfig(TimeClock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
