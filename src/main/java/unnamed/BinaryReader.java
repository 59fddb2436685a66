/*
 * Parses a fixed binary header from a ByteSource into the inherited FlatVectorInfo fields, reading
 * at set byte offsets in the chosen byte order. It then hands out entry, offset-node and
 * range-node views that share this header and the same reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryReader extends BinaryFormat.FlatVectorInfo {
    public final ByteSource dataReader;

    public BinaryReader(boolean bigEndian, ByteSource dataReader) throws IOException {
        super();

        this.bigEndian = bigEndian;
        this.dataReader = dataReader;

        // One 4-byte buffer serves every read, which is enough for both shorts and ints; its order
        // decides how the bytes are combined.
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Each field is read from its own fixed offset, from 16 up to 50, so the read order does
        // not matter.
        headerType = dataReader.readShort(buf, 16);
        nodeTableOffset = dataReader.readInt(buf, 28);
        entryTableOffset = dataReader.readInt(buf, 32);
        nodeEntrySize = dataReader.readShort(buf, 42);
        nodeCount = dataReader.readShort(buf, 44);
        entrySize = dataReader.readShort(buf, 46);
        entryCount = dataReader.readShort(buf, 48);
        nameEntryIndex = dataReader.readShort(buf, 50);
    }

    @Override
    public BinaryFormat.FlatVectorElementBase getEntry(int idx) throws IOException {
        // Each call builds a new view over the shared reader; nothing is cached between calls.
        return new TableEntry(dataReader, this, idx);
    }

    @Override
    public BinaryFormat.OffsetNode getOffsetNode(long offset) throws IOException {
        return new OffsetNodeImpl(dataReader, this, offset);
    }

    @Override
    public BinaryFormat.RangeNode getRangeNode(long offset, int size) throws IOException {
        return new RangeNodeImpl(dataReader, this, offset, size);
    }
}
