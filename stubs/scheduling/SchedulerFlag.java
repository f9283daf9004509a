// Plain stand-in for the event transport library's scheduling conditions, as the library branch
// of app.wrapper.TaggedHolder reaches them.
package scheduling;

/** A condition an upload waits for. */
public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
