// Plain stand-in for a crash reporter internal (its session-event constants), as the library
// branch of app.wrapper.TaggedHolder reaches it; only the called member.
package app.callbacks;

/** Shared protobuf values. */
public final class AgentStatusCallback {

    /** The empty byte string. */
    public static final ProtoBytes empty = ProtoBytes.copyFrom("");

    private AgentStatusCallback() {
    }
}
