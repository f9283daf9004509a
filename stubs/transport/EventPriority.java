// Plain stand-in for the event transport library's priorities, as the library branch of
// app.wrapper.TaggedHolder (its scheduler configuration) reaches them.
package transport;

/** How soon an event is sent. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
