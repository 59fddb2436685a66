package unnamed;

/**
 * A PrimitiveWriter retrieve and write primitive data types including byte, short,
 * integer, float, double, and boolean at specified offsets.
 */
public interface PrimitiveWriter extends PrimitiveReader {

  @Override
  int size();

  void writeByte(byte byteData);

  void writeDouble(double doubleData);

  void writeFloat(float floatData);

  void writeByteAt(int offset, byte data);

  void writeDoubleAt(int offset, double data);

  void writeFloatAt(int offset, float data);

  void writeIntAt(int offset, int data);

  void writeLongAt(int offset, long data);

  void writeShortAt(int offset, short data);

  void writeBooleanAt(int offset, boolean data);

  void writeBytesAt(int offset, byte[] data, int index, int length);

  void writeLong(long longData);

  void writeShort(short shortData);

  void writeBoolean(boolean booleanData);

  void writeBytes(byte[] data, int index, int length);

  boolean isFlagSet(int bit);

  int getSize();

  void writeTag(int tag);
}
