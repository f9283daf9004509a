// Plain stand-in for the event transport library's clock, as the library branch of
// app.wrapper.TaggedHolder (its scheduler configuration) reaches it.
package clock;

/** Tells the time. */
public interface TimeClock {

    long getTime();
}
