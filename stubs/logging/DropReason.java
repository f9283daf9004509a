// Plain stand-in for the event transport library's event drop reasons, as the library branch of
// app.callbacks2.CallbackHandler reaches them.
package logging;

/** Why an event was dropped. */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOAD,
    SERVER_ERROR
}
