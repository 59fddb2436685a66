/*
 * Reads a FlatBuffers vector of 8-byte doubles: init binds it to a buffer position, then getDouble
 * reads one element.
 */
package unnamed;

import com.google.flatbuffers.BaseVector;

import java.nio.ByteBuffer;

public final class DoubleFieldTable extends BaseVector {
    public DoubleFieldTable init(int index, ByteBuffer byteBuffer) {
        __reset(index, 8, byteBuffer);
        return this;
    }

    public double getDouble(int key) {
        return bb.getDouble(__element(key));
    }
}
