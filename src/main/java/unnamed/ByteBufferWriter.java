/*
 * Adds two helpers to FlatTableBase: one builds a FlatBufferTable at an indirect offset, the other
 * fills from a buffer and returns this for chaining.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferWriter extends FlatTableBase {

    public FlatBufferTable combineWith(FlatBufferTable table, int offset) {
        return FlatBufferTable.construct(table, indirect(offset), byteBuffer);
    }

    public ByteBufferWriter fillFromBuffer(int offset, int length, ByteBuffer buffer) {
        fill(offset, length, buffer);
        return this;
    }
}
