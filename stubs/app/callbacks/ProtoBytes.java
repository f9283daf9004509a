// Plain stand-in for the crash reporter's protobuf byte string (a library internal reached by the
// library branch of app.wrapper.TaggedHolder); only the called members.
package app.callbacks;

import java.nio.charset.StandardCharsets;

/** An immutable run of bytes. */
public final class ProtoBytes {

    public final byte[] bytes;

    private ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of the text. */
    public static ProtoBytes copyFrom(String text) {
        return new ProtoBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return bytes.length;
    }
}
