// Plain stand-in for the event transport library's clock module, as the library branch of
// app.wrapper.TaggedHolder reaches it.
package clock;

/** Default clock of the transport. */
public final class ClockModule {

    /** The wall clock. */
    public static final TimeClock defaultFactory = System::currentTimeMillis;

    private ClockModule() {
    }
}
