// Plain stand-in for the crash reporter's protobuf output stream (a library internal reached by
// the library branch of app.wrapper.TaggedHolder); only the called members, writing the wire
// format to a byte stream.
package app.callbacks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Writes protobuf fields. */
public final class ProtoOutput {

    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Size of a length-delimited field with the given number and bytes. */
    public static int computeBytesSize(int field, ProtoBytes value) {
        return varintSize(field << 3) + varintSize(value.size()) + value.size();
    }

    public void writeTag(int field, int wireType) throws IOException {
        writeVarint((field << 3) | wireType);
    }

    public void writeLength(int length) throws IOException {
        writeVarint(length);
    }

    public void writeBytes(int field, ProtoBytes value) throws IOException {
        writeTag(field, 2);
        writeVarint(value.size());
        out.write(value.bytes);
    }

    private void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
