/*
 * Reads one 4-byte unsigned value from the entry at index, in the byte order that info declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntry extends BinaryFormat.FlatVectorElementBase {
    public TableEntry(ByteSource source, BinaryFormat.FlatVectorInfo info, int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        if (info.bigEndian)
            buf.order(ByteOrder.BIG_ENDIAN);
        else
            buf.order(ByteOrder.LITTLE_ENDIAN);

        // The offset is tableOffset + index * entrySize + 28; for example, tableOffset 64,
        // entrySize 40 and index 2 give 172.
        value = source.readUnsignedInt(buf, info.tableOffset + index * info.entrySize + 28L);
    }
}
