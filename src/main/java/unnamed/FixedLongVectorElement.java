/*
 * Reads one 64-bit element of a flat vector in the byte order given by the vector's endian flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FixedLongVectorElement extends BinaryFormat.FlatVectorElementBase {
    public FixedLongVectorElement(ByteSource source, BinaryFormat.FlatVectorInfo vectorInfo, int index) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(vectorInfo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Position is offset plus index times stride plus 44; offset 100, stride 8, index 2 reads
        // from byte 160.
        elementValue = source.readLong(byteBuffer, vectorInfo.offset + index * vectorInfo.stride + 44L);
    }
}
