package unnamed;

import java.nio.ByteBuffer;

public final class DoubleFieldTable extends FlatTableBase {
    public DoubleFieldTable init(int index, ByteBuffer byteBuffer) {
        initTable(index, 8, byteBuffer);
        return this;
    }

    public double getDouble(int key) {
        return byteBuffer.getDouble(offsetOf(key));
    }
}
