// Plain stand-in for the crash reporter's protobuf message interface (a library internal that the
// library branch of app.wrapper.TaggedHolder implements); only the called member.
package app.callbacks;

import java.io.IOException;

/** A message that writes itself to a protobuf output. */
public interface ProtoWritable {

    void writeTo(ProtoOutput output) throws IOException;
}
